package com.tortadex.dunkshot;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.screen.MenuScreen;

/** Test helper: gets a round going on the phone stand-in and works out drags as a player would. */
public final class Court {
    /** Ball's fixture: density 0.1 over a circle of radius 1.2. */
    static final float MASS = 0.1f * MathUtils.PI * 1.2f * 1.2f;
    /** Play steps the world by this, with gravity -10. */
    static final float STEP = 0.038333334f, GRAVITY = 10;

    private Court() {
    }

    public static Phone menu() {
        Phone phone = Phone.start(null);
        phone.waitFor(MenuScreen.class, 20);
        return phone;
    }

    /** Menu, PLAY, and a tap that closes the help. */
    static Play play(Phone phone) {
        phone.tap(400, 288);
        phone.waitFor(Play.class, 5);
        phone.tap(400, 240);
        return (Play) phone.screen();
    }

    static Vector2 ball(Phone phone, Play play) {
        return phone.onGame(() -> play.ball.getBallBody().getPosition().cpy());
    }

    static int px(float x) {
        return Math.round(x * Phone.WIDTH / 48);
    }

    static int py(float y) {
        return Math.round(Phone.HEIGHT - y * Phone.HEIGHT / 28);
    }

    /** Drags from (x, y) by (dx, dy), in world units, and releases. */
    static void drag(Phone phone, float x, float y, float dx, float dy) {
        phone.drag(px(x), py(y), px(x) + Math.round(dx * Phone.WIDTH / 48), py(y) - Math.round(dy * Phone.HEIGHT / 28));
    }

    /** Fires the ball down to the floor and lets it land. */
    static void land(Phone phone, Play play) {
        Vector2 at = ball(phone, play);
        drag(phone, at.x, at.y, -4, 3);
        phone.waitSeconds(3);
    }

    /** Throws the ball on a high arc that drops through the rim's gap. */
    static void shootIntoHoop(Phone phone, Play play) {
        Vector2 at = ball(phone, play);
        float apex = 32;
        float vy = (float) Math.sqrt(2 * GRAVITY * (apex - at.y));
        float vx = (6.8f - at.x) / (vy / GRAVITY + (float) Math.sqrt(2 * (apex - 21) / GRAVITY));
        // Box2D adds a step's gravity to the speed before it moves the ball.
        vy += GRAVITY * STEP / 2;
        // The ball flies away from the drag, at the drag's length over its mass.
        drag(phone, at.x, at.y + 8, -vx * MASS, -vy * MASS);
    }
}
