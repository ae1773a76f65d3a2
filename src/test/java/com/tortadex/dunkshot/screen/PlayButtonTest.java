/*
 * Taps PLAY, waits up to 5 s for the Play screen, then asks the render thread whether the bgm
 * music is playing.
 */
package com.tortadex.dunkshot.screen;

import static org.junit.Assert.assertTrue;

import com.tortadex.dunkshot.BasketBall;
import com.tortadex.dunkshot.Play;
import com.tortadex.dunkshot.Court;
import com.tortadex.dunkshot.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PLAY opens the play screen with the music on. */
@RunWith(RobolectricTestRunner.class)
public class PlayButtonTest {
    @Test
    public void playOpensThePlayScreenWithMusic() {
        Phone phone = Court.menu();
        phone.tap(400, 288);
        phone.waitFor(Play.class, 5);
        // Read through onGame so the check runs between frames on the thread that runs the game.
        assertTrue(phone.onGame(() -> BasketBall.gameSound.getMusic("bgm").isPlaying()));
        phone.close();
    }
}
