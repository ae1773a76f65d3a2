/*
 * Stand-in for Google Mobile Ads' InterstitialAd (not served here): a load succeeds through the
 * listener; show uses the ad up and closes it through onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.load("interstitial", adUnitId, request, () -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        Log.i(MobileAds.TAG, "show interstitial " + adUnitId);
        loaded = false;
        listener.onAdClosed();
    }
}
