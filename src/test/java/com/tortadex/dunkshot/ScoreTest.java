package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.gameutils.GameVars;
import com.tortadex.dunkshot.playobjects.GameHud;
import com.tortadex.dunkshot.playobjects.Hoop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Baskets score by how they went in; combos grow; the fireball comes on the 10th. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
    @Test
    public void basketsScoreByRimAndBoard() {
        Phone phone = Court.menu();
        Play play = Court.play(phone);

        // A clean basket from a fired ball: 150 and two balls.
        Court.shootIntoHoop(phone, play);
        phone.waitSeconds(4);
        assertEquals(150, (int) phone.onGame(() -> GameHud.Score));
        assertEquals(11, (int) phone.onGame(() -> GameHud.no_of_balls));
        assertEquals(1, (int) phone.onGame(() -> GameVars.combo_count));
        assertFalse("the net animation ended", phone.onGame(() -> Hoop.front_hoopsprite));

        // Dropped on the front rim, it rolls in: 100 and one ball.
        drop(phone, play, 8.4f);
        assertEquals(250, (int) phone.onGame(() -> GameHud.Score));
        assertEquals(11, (int) phone.onGame(() -> GameHud.no_of_balls));
        assertEquals(2, (int) phone.onGame(() -> GameVars.combo_count));

        // Rim and board together: 100 alone. The 10th basket in a row brings the fireball.
        phone.onGame(() -> Play.collission_pole = true);
        phone.onGame(() -> GameVars.combo_count = 9);
        drop(phone, play, 8.4f);
        assertEquals(350, (int) phone.onGame(() -> GameHud.Score));
        assertEquals(10, (int) phone.onGame(() -> GameHud.no_of_balls));
        assertEquals(10, (int) phone.onGame(() -> GameVars.combo_count));
        assertTrue(phone.onGame(() -> GameVars.fireball));

        // Off the rim's outer edge it misses; the rim it touched does not count against the next.
        drop(phone, play, 9.6f);
        assertEquals(9, (int) phone.onGame(() -> GameHud.no_of_balls));
        Court.shootIntoHoop(phone, play);
        phone.waitSeconds(4);
        assertEquals(500, (int) phone.onGame(() -> GameHud.Score));
        assertEquals(10, (int) phone.onGame(() -> GameHud.no_of_balls));
        phone.close();
    }

    /** Fires the waiting ball with the least push, from above the rim at x. */
    private static void drop(Phone phone, Play play, float x) {
        phone.onGame(() -> {
            play.ball.getBallBody().setTransform(x, 24, 0);
            play.ball.setFired(0.001f, 0, -1);
            return play.ball.getBallBody().getType() == BodyDef.BodyType.DynamicBody;
        });
        phone.waitSeconds(4);
    }
}
