/*
 * Holds an aim without releasing. After 3 s the HUD timer reads 6 to 8 and all 10 balls remain.
 * After 9 s more the time is up: a ball is gone, hitintime is false and the warning has played
 * exactly once. Releasing then fires the tenth ball, which sets time_to_drag to 8.
 */
package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.gameutils.GameVars;
import com.tortadex.dunkshot.playobjects.GameHud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Holding the drag counts time down, warns, and at time up costs a ball. */
@RunWith(RobolectricTestRunner.class)
public class DragTimerTest {
    @Test
    public void holdingTooLongCostsABall() {
        Phone phone = Court.menu();
        Play play = Court.play(phone);
        Sounds sounds = Sounds.count(phone);
        // With nine balls counted as fired, the release below fires the tenth.
        phone.onGame(() -> GameVars.no_of_ball_fired = 9);
        Vector2 at = Court.ball(phone, play);
        int x = Court.px(at.x), y = Court.py(at.y);

        phone.down(x, y);
        phone.move(x + 40, y + 40);
        phone.move(x + 70, y + 70);
        // Three seconds from the timer's start at 10 should leave about 7.
        phone.waitSeconds(3);
        int left = phone.onGame(() -> GameHud.time);
        assertTrue("time " + left, left >= 6 && left <= 8);
        assertEquals(10, (int) phone.onGame(() -> GameHud.no_of_balls));

        phone.waitSeconds(9);
        assertFalse(phone.onGame(() -> GameHud.hitintime));
        assertEquals(9, (int) phone.onGame(() -> GameHud.no_of_balls));
        assertEquals(1, sounds.plays("warning"));

        // The 10th ball fired leaves 8 s for the next.
        phone.up(x + 70, y + 70);
        phone.waitSeconds(0.3);
        assertEquals(8, (int) phone.onGame(() -> GameVars.time_to_drag));
        phone.close();
    }
}
