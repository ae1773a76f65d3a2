/*
 * Lists what the game may ask of the platform: sharing, store and privacy links, score calls and
 * ad control. The Android launcher implements it, and BasketBall keeps the instance in a static
 * field.
 */
package com.tortadex.dunkshot;

public interface MyAds {
    boolean isSignedIn();
    void shareIt();
    String getRateUrl();
    String getPrivacyURL();
    void showScores();
    void submitScore(long highScore);
    void showScores1();
    void submitScore1(long highScore);
    public void showRewardVideo();
    public boolean isRewardVideoLoaded();

    public void showInterstitial();
    public void showhideBanner(final boolean isAdShow);
    public void shareMe();
}
