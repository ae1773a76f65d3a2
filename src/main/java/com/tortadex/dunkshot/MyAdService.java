/*
 * Wraps the mobile ads library for the launcher with three ads: a banner taken from the given
 * layout, an interstitial that reloads after each close, and a rewarded ad that is rebuilt after
 * each close or failed readiness check. Every call that touches an ad object or view is posted to
 * the activity's UI thread, so callers on the game thread return before that work runs. A reward
 * reaches the game through static fields of GameHud and RewardVideo, which give five balls and let
 * play continue.
 */
package com.tortadex.dunkshot;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tortadex.dunkshot.playobjects.GameHud;
import com.tortadex.dunkshot.screen.RewardVideo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class MyAdService {
    private AdView adView;
    private InterstitialAd interstitialAdObj;
    private RewardedAd rewardedAd;

    private String banner_id, interstitial_id, reward_id, test_device_id;
    private Activity activityObj;
    private RelativeLayout layout;

    /**
     * Cached readiness of the rewarded ad. Only the check posted by isRewardVideoLoaded sets it,
     * and creating a new ad clears it.
     */
    boolean isReward = false;

    public MyAdService(Activity activityObj, RelativeLayout layout) {
        this.activityObj = activityObj;
        this.layout = layout;

        // The library is initialized before any ad below is built or requested.
        MobileAds.initialize(activityObj, activityObj.getString(R.string.app_admob_id));

        banner_id = activityObj.getString(R.string.app_banner_id);
        interstitial_id = activityObj.getString(R.string.app_interstitial_id);
        reward_id = activityObj.getString(R.string.app_reward_id);
        test_device_id = activityObj.getString(R.string.testdevice_id);

        loadBanner();

        createInterstitial();
        loadInterstitial();

        rewardedAd = createAndLoadRewardedAd();
    }

    public void loadBanner() {
        adView = layout.findViewById(R.id.adView);
        adView.loadAd(getRequest());
        // Brought to front so the banner draws over the game view that was added to the same
        // layout earlier.
        adView.bringToFront();
        showhidebanner(true);
    }

    /**
     * Invisible rather than gone, so the banner keeps its place in the layout.
     */
    public void showhidebanner(final boolean isAd) {
        activityObj.runOnUiThread(new Runnable() {
            public void run() {
                if (isAd == true)
                    adView.setVisibility(View.VISIBLE);
                else
                    adView.setVisibility(View.INVISIBLE);
            }
        });
    }


    public void createInterstitial() {
        interstitialAdObj = new InterstitialAd(activityObj);
        interstitialAdObj.setAdUnitId(interstitial_id);

        // Only the close event acts: it requests the next interstitial so one is ready for the
        // following call.
        interstitialAdObj.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
    }


    private void loadInterstitial() {
        interstitialAdObj.loadAd(getRequest());
    }

    /**
     * When no ad is ready, this only starts a new load and nothing is shown on this call.
     */
    public void showInterstitial() {

        activityObj.runOnUiThread(new Runnable() {
            public void run() {
                if (interstitialAdObj.isLoaded()) {
                    interstitialAdObj.show();
                } else {
                    loadInterstitial();
                }
            }
        });

    }

    public AdRequest getRequest() {

        // Banner and interstitial requests mark the configured test device; the rewarded load
        // builds its own request without it.
        return new AdRequest.Builder()
                .addTestDevice(test_device_id)
                .build();
    }

    /**
     * Replaces the rewardedAd field as well as returning it, and clears isReward until a check
     * sees the new ad loaded. The load is posted to the UI thread, so it may not have started when
     * this returns.
     */
    public RewardedAd createAndLoadRewardedAd() {
        rewardedAd = new RewardedAd(activityObj, reward_id);
        isReward = false;

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                System.out.println("add loaded sucess");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
                System.out.println("Ad failed to load");

            }
        };
        activityObj.runOnUiThread(new Runnable() {
            public void run() {
                rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
            }
        });

        return rewardedAd;
    }

    public void showRewardVideo() {

        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the ad is not loaded, nothing is shown and no reload starts here; a false
                // result from isRewardVideoLoaded is what replaces the ad.
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {

                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Closing, with or without a reward, marks the offer as used, so Play
                            // won't offer it again when the balls next run out.
                            RewardVideo.isRewardcalled = false;
                            RewardVideo.isRewardShown = true;
                            // Ad closed: load the next one.
                            createAndLoadRewardedAd();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {

                        }

                        @Override
                        public void onUserEarnedReward(
                                @NonNull RewardItem reward) {
                            // The reward refills the balls to five and lets RewardVideo resume
                            // play. Clearing isRewardcalled stops Play drawing the offer panel.
                            GameHud.no_of_balls = 5;
                            RewardVideo.isRewardShown = true;
                            RewardVideo.isRewardcalled = false;
                            RewardVideo.continuePlaying();
                            System.out.println("on rewarded item given called");

                            System.out.println(" on reward item given");
                        }
                    };
                    rewardedAd.show(activityObj, adCallback);
                } else {
                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                }
            }
        });
    }

    /**
     * Returns the flag as earlier checks set it, because the check queued here runs later on the
     * UI thread. A false result also replaces the rewarded ad with a fresh one and starts loading
     * it.
     */
    public boolean isRewardVideoLoaded() {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardedAd.isLoaded()) {
                    isReward = true;
                }
            }
        });


        if (isReward == false)
            createAndLoadRewardedAd();

        return isReward;
    }
}
