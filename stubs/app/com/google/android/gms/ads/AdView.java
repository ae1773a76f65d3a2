/*
 * Stand-in for Google Mobile Ads' banner view (not served here): a plain view, inflated from the
 * layout, whose load goes through MobileAds and is logged there.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        MobileAds.load("banner", "", request, () -> {
        });
    }
}
