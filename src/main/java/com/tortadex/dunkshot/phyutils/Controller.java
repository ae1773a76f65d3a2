package com.tortadex.dunkshot.phyutils;

/**
 * A controller for selecting a power and angle
 */
public class Controller {

    //power of the ball to be shot
    public float power;

    //angle of the ball to be shot
    public float angle;

    /**
     * Starts with zero power and zero angle until set is called.
     */
    public Controller() {
        this(0, 0);
    }

    public Controller(float power, float angle) {
        this.power = power;
        this.angle = angle;
    }

    //allow chain-calling on controller
    public Controller set(float power, float angle) {
        this.power = power;
        this.angle = angle;
        // Returning this lets the updated controller be passed straight into another call.
        return this;
    }
}
