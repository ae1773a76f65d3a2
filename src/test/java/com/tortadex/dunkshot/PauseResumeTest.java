package com.tortadex.dunkshot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.screen.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The music pauses with the app and plays again on resume while the play screen is up. */
@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
    @Test
    public void musicFollowsPauseAndResume() {
        // Left and back before the splash's first frame has loaded the sounds.
        Phone phone = Phone.start(null);
        phone.pause();
        phone.resume();
        phone.waitFor(MenuScreen.class, 20);
        phone.tap(400, 288);
        phone.waitFor(Play.class, 5);
        Music bgm = phone.onGame(() -> BasketBall.gameSound.getMusic("bgm"));
        assertTrue(bgm.isPlaying());

        phone.pause();
        assertFalse(bgm.isPlaying());
        phone.resume();
        phone.waitSeconds(0.2);
        assertTrue(bgm.isPlaying());

        // Not on the menu.
        phone.key("BACK");
        phone.waitFor(MenuScreen.class, 1);
        phone.pause();
        phone.resume();
        phone.waitSeconds(0.2);
        assertFalse(bgm.isPlaying());
        phone.close();
    }
}
