/*
 * Toggles sound twice from the menu, checking GameVars.sound on the render thread and the file of
 * the icon under the button each time, then turns sound off, opens PLAY and comes back with BACK
 * to check that the music stays silent and the menu icon keeps the off state.
 */
package com.tortadex.dunkshot.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.tortadex.dunkshot.BasketBall;
import com.tortadex.dunkshot.Play;
import com.tortadex.dunkshot.Court;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.gameutils.GameVars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sound button flips the flag and its icon, and the music follows the flag. */
@RunWith(RobolectricTestRunner.class)
public class SoundButtonTest {
    @Test
    public void soundButtonTurnsSoundOffAndOn() {
        Phone phone = Court.menu();
        assertEquals("main/soundOn.png", icon(phone));

        phone.tap(760, 48);
        phone.waitSeconds(0.5);
        assertFalse(phone.onGame(() -> GameVars.sound));
        assertEquals("main/soundoff.png", icon(phone));
        phone.tap(760, 48);
        phone.waitSeconds(0.5);
        assertEquals(true, phone.onGame(() -> GameVars.sound));
        assertEquals("main/soundOn.png", icon(phone));

        // This third tap leaves sound off before PLAY, so the music check below tests the flag
        // rather than the toggle.
        phone.tap(760, 48);
        phone.waitSeconds(0.5);
        phone.tap(400, 288);
        phone.waitFor(Play.class, 5);
        assertFalse(phone.onGame(() -> BasketBall.gameSound.getMusic("bgm").isPlaying()));
        // Back on the menu, the icon still shows sound off.
        phone.key("BACK");
        phone.waitFor(MenuScreen.class, 1);
        assertEquals("main/soundoff.png", icon(phone));
        phone.close();
    }

    /** The file of the image under the sound button. */
    private static String icon(Phone phone) {
        return phone.onGame(() -> {
            // The tap was at (760, 48) with y down; 432 is 480 − 48, the same point with y counted
            // up as Stage.hit takes it, and true limits the hit to touchable actors.
            Image button = (Image) ((Stage) Gdx.input.getInputProcessor()).hit(760, 432, true);
            Object drawable = button.getDrawable();
            // The button's drawable may be either kind, so the texture comes from whichever it is;
            // its file path then names the icon.
            FileTextureData data = (FileTextureData) (drawable instanceof SpriteDrawable
                    ? ((SpriteDrawable) drawable).getSprite().getTexture()
                    : ((TextureRegionDrawable) drawable).getRegion().getTexture()).getTextureData();
            return data.getFileHandle().path();
        });
    }
}
