/*
 * Opens the ball gallery from the menu twice. The first visit checks that the gallery shows the
 * banner even when it was hidden, and that going back frees what the gallery and the first menu
 * made, by the GL object count. The second visit taps right once and left twice, wrapping 1 to 6
 * and round to 2, then taps the shown ball; play must draw the ball from region "22" of the ball
 * atlas.
 */
package com.tortadex.dunkshot.screen;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.tortadex.dunkshot.Play;
import com.tortadex.dunkshot.R;
import com.tortadex.dunkshot.Court;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.gameutils.GameVars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gallery's arrows cycle the six balls both ways; tapping one picks it for play. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Test
    public void arrowsWrapAndTheTappedBallIsPlayed() {
        Phone phone = Court.menu();
        int menu = phone.glObjects();
        // Hidden first, so VISIBLE afterwards can only come from the gallery showing it.
        phone.activity.showhideBanner(false);
        phone.tap(760, 120);
        phone.waitFor(BallSelectionGalary.class, 2);
        phone.waitSeconds(1);
        assertEquals(View.VISIBLE, phone.activity.findViewById(R.id.adView).getVisibility());
        phone.key("BACK");
        phone.waitFor(MenuScreen.class, 1);
        // The gallery and the first menu left nothing behind: their stages and textures are freed.
        assertEquals(menu, phone.glObjects());

        phone.tap(760, 120);
        phone.waitFor(BallSelectionGalary.class, 2);
        phone.waitSeconds(1);
        for (int arrow : new int[] {647, 130, 130}) { // right: 1 -> 6, left: 6 -> 1 -> 2
            phone.tap(arrow, 270);
            phone.waitSeconds(2.2);
        }
        phone.tap(400, 245);
        phone.waitFor(MenuScreen.class, 2);
        // One right tap and two left taps from ball 1 land on ball 2.
        assertEquals(2, (int) phone.onGame(() -> GameVars.active_ball));

        phone.tap(400, 288);
        phone.waitFor(Play.class, 5);
        Play play = (Play) phone.screen();
        assertEquals((int) phone.onGame(() -> GameVars.ballAtlas.findRegion("22").getRegionX()),
                (int) phone.onGame(() -> play.ball.ballSprite.getRegionX()));
        phone.close();
    }
}
