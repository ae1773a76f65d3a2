package com.tortadex.dunkshot.phyutils;

import com.badlogic.gdx.math.Vector2;

public class ProjectileEquation {
    /**
     * Static, so every equation shares one start point; getX, getY and getTForGivenX all measure
     * from it.
     */
    public static Vector2 startPoint = new Vector2();
    public float gravity = -10f;
    public Vector2 startVelocity = new Vector2();
    /**
     * Calculates x
     * @param t time
     * @return x at given time
     */
    public float getX(float t) {
        return startVelocity.x * t + startPoint.x;
    }

    /**
     * Calculates t for a given x
     * @param X position
     * @return t for given x
     */
    public float getTForGivenX(float X) {
        // Inverse of getX; a zero x velocity gives an infinite or NaN time.
        return (X - startPoint.x) / startVelocity.x;
    }

    /**
     * Calculates y for a given time
     * @param t time
     * @return y
     */
    public float getY(float t) {
        // y = ½gt² + vy·t + y0, e.g. gravity -10, vy 10, y0 0 gives y 5 at t 1.
        return 0.5f*gravity*t*t + startVelocity.y*t + startPoint.y;
    }

    /**
     * Sets the start velocity
     * @param velX x portion of velocity
     * @param velY y portion of velocity
     */
    public void setStartVelocity(float velX, float velY) {
        startVelocity.x = velX;
        startVelocity.y = velY;
    }

}
