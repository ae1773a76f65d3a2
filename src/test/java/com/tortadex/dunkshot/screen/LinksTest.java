/*
 * Drives a Phone from Court.menu() with one tap and reads the intents the Phone collected, so the
 * check sees what Android was asked to open, not the game screen.
 */
package com.tortadex.dunkshot.screen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tortadex.dunkshot.AppInfo;
import com.tortadex.dunkshot.Court;
import com.tortadex.dunkshot.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privacy button opens the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    @Test
    public void privacyButtonViewsThePrivacyPage() {
        Phone phone = Court.menu();
        phone.tap(40, 48);
        phone.waitSeconds(0.5);
        // Phone.report adds each started intent while waitSeconds runs; a count of exactly 1 also
        // catches a double launch.
        assertEquals(1, phone.started.size());
        assertEquals(Intent.ACTION_VIEW, phone.started.get(0).getAction());
        assertEquals(AppInfo.PRIVACYURL, phone.started.get(0).getDataString());
        phone.close();
    }
}
