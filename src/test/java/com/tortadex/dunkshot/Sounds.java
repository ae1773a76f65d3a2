/*
 * Puts itself in BasketBall.gameSound around the SoundContent already there. Music passes straight
 * through, while each getSound wraps the loaded Sound in a dynamic proxy that counts calls named
 * play per key and forwards every call.
 */
package com.tortadex.dunkshot;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.gameutils.SoundContent;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Test helper: stands between the game and its loaded sounds and counts each effect's plays. */
final class Sounds extends SoundContent {
    private final SoundContent loaded;
    private final Map<String, Integer> plays = new ConcurrentHashMap<>();

    private Sounds(SoundContent loaded) {
        this.loaded = loaded;
    }

    static Sounds count(Phone phone) {
        // Only getSound calls made after this swap return counting proxies.
        return phone.onGame(() -> (Sounds) (BasketBall.gameSound = new Sounds(BasketBall.gameSound)));
    }

    int plays(String key) {
        return plays.getOrDefault(key, 0);
    }

    @Override
    public Music getMusic(String key) {
        return loaded.getMusic(key);
    }

    @Override
    public Sound getSound(String key) {
        // A new proxy is made on each call, and all proxies for a key add to the same count.
        Sound sound = loaded.getSound(key);
        return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
                (proxy, method, args) -> {
                    // Only the method name is checked, so every play overload counts.
                    if (method.getName().equals("play"))
                        plays.merge(key, 1, Integer::sum);
                    return method.invoke(sound, args);
                });
    }
}
