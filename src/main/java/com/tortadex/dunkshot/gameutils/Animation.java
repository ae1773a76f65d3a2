/*
 * Frame-based sprite animation: update adds the elapsed time and moves ahead one frame for each
 * whole delay period, wrapping to frame 0 after the last one, and getFrame returns the frame at
 * the current index. A delay of zero or less freezes it on the current frame.
 */
package com.tortadex.dunkshot.gameutils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animation {


    private TextureRegion frames[];
    private float time;
    private float delay;
    private int currentframe;
    private int timesplayed;


    public Animation(){


    }

    public Animation(TextureRegion[] frames){
        this(frames, 0);

    }

    public Animation(TextureRegion[] frames, float delay){
        setFrames(frames,delay);

    }

    public void setFrames(TextureRegion[] frames, float delay){
        this.frames = frames;
        this.delay = delay;
        time = 0;
        currentframe = 0;
        timesplayed = 0;

    }

    public void update(float delta){
        // Without this guard a zero delay would make the while loop below never end.
        if(delay <=0) return;

        time += delta;
        // Several frames can pass in one call: with delay 0.1 and delta 0.25, two steps run and
        // 0.05 carries over.
        while (time >= delay){
            step();

        }

    }

    private void step(){
        time -= delay;
        currentframe++;
        if(currentframe == frames.length){
            currentframe = 0;
        }
        // Counts every frame step, not whole loops.
        timesplayed++;

    }

    public TextureRegion getFrame() {


        frames[currentframe].getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        return frames[currentframe];

    }

    /**
     * Unlike the two-argument overload, this keeps time and currentframe, so the new array must be
     * longer than the current index.
     */
    public void setFrames(TextureRegion[] frames) {
        this.frames = frames;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public float getDelay() {
        return delay;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    public int getCurrentframe() {
        return currentframe;
    }

    public void setCurrentframe(int currentframe) {
        this.currentframe = currentframe;
    }

    public int getTimesplayed() {
        return timesplayed;
    }

    public void setTimesplayed(int timesplayed) {
        this.timesplayed = timesplayed;
    }
}
