/*
 * Opens play without the help-closing tap that Court.play makes, so the help is still up, and
 * while it is, Play itself is the input processor. The first tap clears GameVars.is_help, replaces
 * the processor with an InputMultiplexer and plays the whistle once.
 */
package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.gameutils.GameVars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first play screen shows the help; the first tap closes it and turns on aiming. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void firstTapClosesTheHelp() {
        Phone phone = Court.menu();
        phone.tap(400, 288);
        phone.waitFor(Play.class, 5);
        Play play = (Play) phone.screen();
        // Counting starts here, so only sounds played from this point on are counted.
        Sounds sounds = Sounds.count(phone);
        assertTrue(phone.onGame(() -> GameVars.is_help));
        assertSame(play, phone.onGame(() -> Gdx.input.getInputProcessor()));

        phone.tap(400, 240);
        assertFalse(phone.onGame(() -> GameVars.is_help));
        assertTrue(phone.onGame(() -> Gdx.input.getInputProcessor()) instanceof InputMultiplexer);
        assertEquals(1, sounds.plays("whistle"));
        phone.close();
    }
}
