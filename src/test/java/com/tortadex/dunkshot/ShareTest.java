/*
 * Calls shareMe and inspects the next activity that Robolectric recorded as started: a chooser
 * titled "Share via" that wraps an ACTION_SEND of type text/plain, with a fixed subject and the
 * store link as its text.
 */
package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing offers a chooser around a plain-text send of the store link. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void shareMeStartsAChooserWithTheStoreLink() {
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        activity.shareMe();

        // Robolectric does not launch the activity; the shadow only records the intent, so nothing
        // leaves the test.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Basketball (Open it in Google Play Store to Download the Application)",
                send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.tortadex.dunkshot",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
