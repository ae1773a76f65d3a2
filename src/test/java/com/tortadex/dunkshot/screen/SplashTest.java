package com.tortadex.dunkshot.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.gameutils.GameVars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The splash loads everything on its first frame and opens the menu after 8 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashLoadsThenOpensTheMenu() throws Exception {
        Phone phone = Phone.start(null);
        phone.waitFor(Splash_Screen.class, 10);
        long shown = System.currentTimeMillis();
        assertTrue(phone.onGame(() -> GameVars.loaded && GameVars.ballAtlas != null));
        Splash_Screen splash = (Splash_Screen) phone.screen();

        // The letters start over once the last is done, so none gets a second run over its first.
        Field letters = Splash_Screen.class.getDeclaredField("img");
        letters.setAccessible(true);
        Image seventh = ((Image[]) letters.get(splash))[6];
        int most = 0;
        while (phone.screen() == splash)
            most = Math.max(most, phone.onGame(() -> seventh.getActions().size));
        assertEquals(1, most);

        phone.waitFor(MenuScreen.class, 12);
        long waited = System.currentTimeMillis() - shown;
        assertTrue("menu after " + waited + " ms", waited >= 7500);
        phone.close();
    }
}
