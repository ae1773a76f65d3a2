package com.tortadex.dunkshot.screen;

import static org.junit.Assert.assertTrue;

import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.gameutils.GameVars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: the splash loads everything on its first frame and opens the menu after 8 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashLoadsThenOpensTheMenu() {
        Phone phone = Phone.start(null);
        phone.waitFor(Splash_Screen.class, 10);
        long shown = System.currentTimeMillis();
        assertTrue(phone.onGame(() -> GameVars.loaded && GameVars.ballAtlas != null));
        assertTrue(phone.screen() instanceof Splash_Screen);

        phone.waitFor(MenuScreen.class, 12);
        long waited = System.currentTimeMillis() - shown;
        assertTrue("menu after " + waited + " ms", waited >= 7500);
        phone.close();
    }
}
