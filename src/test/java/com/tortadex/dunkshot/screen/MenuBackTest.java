/*
 * Checks the activity's finishing flag before and after a BACK key, so the change is known to come
 * from the key.
 */
package com.tortadex.dunkshot.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tortadex.dunkshot.Court;
import com.tortadex.dunkshot.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BACK on the menu leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class MenuBackTest {
    @Test
    public void backOnTheMenuFinishesTheApp() {
        Phone phone = Court.menu();
        assertFalse(phone.activity.isFinishing());
        // key sends both down and up, then idles 0.2 s so the main looper can run the finish.
        phone.key("BACK");
        assertTrue(phone.activity.isFinishing());
        phone.close();
    }
}
