/*
 * Builds the activity, lets a second pass on the main looper, then checks the layout: a
 * RelativeLayout with id add sits first in the content view and holds the game's view followed by
 * the visible banner with id adView. The "Ads" log must show initialization with the app's id, an
 * interstitial set up with its id and a loaded banner. The rating link constant and the
 * immersive-sticky, hidden-navigation flags on the decor view are checked last.
 */
package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The launch lays out the game under the banner, starts the ads and goes full screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsTheGameUnderALoadedBanner() {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // Ad loads take a second, as AdsTest also relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        RelativeLayout add = activity.findViewById(R.id.add);
        assertSame(add, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(2, add.getChildCount());
        assertSame(((AndroidGraphics) activity.getGraphics()).getView(), add.getChildAt(0));
        View banner = add.getChildAt(1);
        assertEquals(R.id.adView, banner.getId());
        assertEquals(View.VISIBLE, banner.getVisibility());
        String ads = ShadowLog.getLogsForTag("Ads").toString();
        assertTrue(ads, ads.contains("initialize " + activity.getString(R.string.app_admob_id)));
        assertTrue(ads, ads.contains("interstitial " + activity.getString(R.string.app_interstitial_id)));
        assertTrue(ads, ads.contains("banner loaded"));

        assertEquals("https://play.google.com/store/apps/details?id=com.tortadex.dunkshot", AppInfo.RATE_URL);
        int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // Masked, so other system UI flags may be set as well.
        assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);
    }
}
