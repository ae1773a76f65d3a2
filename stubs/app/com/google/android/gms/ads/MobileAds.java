/*
 * Stand-in for Google Mobile Ads (not served here): initialisation only records the app id, so the
 * ads below can be requested. Every load and show of this stand-in is logged under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileAds {
    public static final String TAG = "Ads";
    /** What a load takes before it answers, as a network request would. */
    static final long LOAD_MILLIS = 1000;

    private static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
        Log.i(TAG, "initialize " + applicationId);
    }

    /** The stand-in's own: a load succeeds; after LOAD_MILLIS, on the main thread, it runs done. */
    public static void load(String what, String adUnitId, AdRequest request, Runnable done) {
        if (appId == null)
            throw new IllegalStateException("MobileAds.initialize was not called");
        Log.i(TAG, "load " + what + " " + adUnitId + " " + request);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.i(TAG, what + " loaded " + adUnitId);
            done.run();
        }, LOAD_MILLIS);
    }
}
