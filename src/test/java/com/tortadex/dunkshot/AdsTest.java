package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The ads that game code reaches through MyAds. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void myAdsDriveBannerInterstitialAndRewardedAd() {
        MyAds ads = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        View banner = ((AndroidLauncher) ads).findViewById(R.id.adView);
        ads.showhideBanner(false);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        ads.showhideBanner(true);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Loads take a second: nothing is ready yet, so the interstitial only loads again.
        assertFalse(ads.isRewardVideoLoaded());
        ads.showInterstitial();
        assertEquals(0, count("show interstitial"));
        assertEquals(2, count("load interstitial"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ads.isRewardVideoLoaded());
        // A shown ad is used up: none is ready until the next one has loaded.
        ads.showRewardVideo();
        assertFalse(ads.isRewardVideoLoaded());
        ads.showInterstitial();
        assertEquals(1, count("show interstitial"));
        assertEquals(3, count("load interstitial"));
    }

    private static long count(String prefix) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith(prefix)).count();
    }
}
