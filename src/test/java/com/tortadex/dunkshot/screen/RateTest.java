/*
 * Taps the rate button and checks the single VIEW intent against a store URL written out in full
 * here, so a change of package id shows up as a failure.
 */
package com.tortadex.dunkshot.screen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tortadex.dunkshot.Court;
import com.tortadex.dunkshot.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rate button opens this package's store page. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {
    @Test
    public void rateButtonViewsTheStorePage() {
        Phone phone = Court.menu();
        // Same x as the privacy button at (40, 48); 120 is lower on the screen, since y counts
        // down in surface pixels.
        phone.tap(40, 120);
        phone.waitSeconds(0.5);
        assertEquals(1, phone.started.size());
        assertEquals(Intent.ACTION_VIEW, phone.started.get(0).getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.tortadex.dunkshot",
                phone.started.get(0).getDataString());
        phone.close();
    }
}
