/*
 * Starts a round with a score set, then checks that BACK leaves play for the menu with the
 * background music stopped, the score back at 0 and Play.playpage cleared. It then enters play
 * again from the menu to show that DEL leads back to the menu too.
 */
package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.playobjects.GameHud;
import com.tortadex.dunkshot.screen.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BACK or DEL in play returns to the menu, resets the round and stops the music. */
@RunWith(RobolectricTestRunner.class)
public class BackInPlayTest {
    @Test
    public void backAndDeleteReturnToTheMenu() {
        Phone phone = Court.menu();
        Play play = Court.play(phone);
        // A nonzero score makes the reset visible, since 0 afterwards can only come from leaving
        // play.
        phone.onGame(() -> GameHud.Score = 200);
        assertTrue(phone.onGame(() -> BasketBall.gameSound.getMusic("bgm").isPlaying()));

        phone.key("BACK");
        phone.waitFor(MenuScreen.class, 1);
        assertFalse(phone.onGame(() -> BasketBall.gameSound.getMusic("bgm").isPlaying()));
        assertEquals(0, (int) phone.onGame(() -> GameHud.Score));
        assertFalse(phone.onGame(() -> Play.playpage));

        // The same PLAY tap that Court.play makes.
        phone.tap(400, 288);
        phone.waitFor(Play.class, 5);
        phone.key("DEL");
        phone.waitFor(MenuScreen.class, 1);
        phone.close();
    }
}
