package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.playobjects.GameHud;
import com.tortadex.dunkshot.playobjects.TapHand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A drag aims with a preview; only a drag longer than 4 units fires, away from the drag. */
@RunWith(RobolectricTestRunner.class)
public class AimAndFireTest {
    @Test
    public void dragsAimAndLongOnesFire() {
        Phone phone = Court.menu();
        Play play = Court.play(phone);
        Vector2 at = Court.ball(phone, play);
        int x = Court.px(at.x), y = Court.py(at.y);

        // 3 units: the preview shows while dragging; the release does not fire.
        phone.down(x, y);
        phone.move(x + 25, y);
        phone.move(x + 50, y);
        assertTrue(phone.onGame(() -> play.ball.dragging));
        phone.up(x + 50, y);
        phone.waitSeconds(0.2);
        assertFalse(phone.onGame(() -> play.ball.dragging));
        assertEquals(BodyType.KinematicBody, phone.onGame(() -> play.ball.getBallBody().getType()));

        // Past the right margin: the aim is cancelled and the timer starts over.
        phone.down(x, y);
        phone.move(x + 100, y);
        phone.move(795, y);
        assertTrue(phone.onGame(() -> TapHand.visible));
        assertEquals(10, (int) phone.onGame(() -> GameHud.time));
        phone.up(795, y);
        phone.waitSeconds(0.2);
        assertEquals(BodyType.KinematicBody, phone.onGame(() -> play.ball.getBallBody().getType()));

        // 5 units right and 1 down: fired up and to the left, one ball less.
        Court.drag(phone, at.x, at.y, 5, -1);
        assertEquals(BodyType.DynamicBody, phone.onGame(() -> play.ball.getBallBody().getType()));
        Vector2 speed = phone.onGame(() -> play.ball.getBallBody().getLinearVelocity().cpy());
        assertTrue(speed.toString(), speed.x < 0);
        assertEquals(9, (int) phone.onGame(() -> GameHud.no_of_balls));
        phone.close();
    }
}
