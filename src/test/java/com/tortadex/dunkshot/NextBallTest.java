/*
 * Starts a round with a combo of 3 and lands the shot on the floor through Court.land. It then
 * checks that a new Ball replaced it: the old one is marked colided, the new one waits kinematic
 * at a point of GameVars.rightballPoints, the whistle played once and the combo fell to 0.
 */
package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.gameutils.GameVars;
import com.tortadex.dunkshot.playobjects.Ball;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A landed shot brings a new ball to a grid point with a whistle; a miss ends the combo. */
@RunWith(RobolectricTestRunner.class)
public class NextBallTest {
    @Test
    public void aLandedShotBringsTheNextBall() {
        Phone phone = Court.menu();
        Play play = Court.play(phone);
        Sounds sounds = Sounds.count(phone);
        phone.onGame(() -> GameVars.combo_count = 3);
        // Kept so the new ball can be told apart by identity.
        Ball shot = phone.onGame(() -> play.ball);

        Court.land(phone, play);
        Ball next = phone.onGame(() -> play.ball);
        assertNotSame(shot, next);
        assertTrue(shot.colided);
        assertEquals(BodyType.KinematicBody, phone.onGame(() -> next.getBallBody().getType()));
        // contains compares by equality, so the ball must sit exactly on a grid point.
        assertTrue(phone.onGame(() -> GameVars.rightballPoints.contains(next.getBallBody().getPosition())));
        assertEquals(1, sounds.plays("whistle"));
        assertEquals(0, (int) phone.onGame(() -> GameVars.combo_count));
        phone.close();
    }
}
