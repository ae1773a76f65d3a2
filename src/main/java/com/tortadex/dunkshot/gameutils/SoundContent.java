package com.tortadex.dunkshot.gameutils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Keeps the game's music and sound effects under keys, loaded from internal files, so any screen
 * can play, pause or stop them through BasketBall.gameSound.
 */
public class SoundContent {
    private ObjectMap<String, Music> musics = new ObjectMap<String, Music>();
    private ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();

    public void loadMusic(String path, String key) {
        musics.put(key, Gdx.audio.newMusic(Gdx.files.internal(path)));
    }

    public Music getMusic(String key) {
        return musics.get(key);
    }

    public void loadSound(String path, String key) {
        sounds.put(key, Gdx.audio.newSound(Gdx.files.internal(path)));
    }

    public Sound getSound(String key) {
        return sounds.get(key);
    }
}
