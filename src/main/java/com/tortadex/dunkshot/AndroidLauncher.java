/*
 * Hosts the libGDX game inside an Android activity and acts as the game's link to platform
 * features through the MyAds interface. onCreate records the store link in AppInfo, builds the
 * game view around a BasketBall that keeps this activity as its static MyAds handle, puts that
 * view into the layout's container, and then creates the ad service over the same layout. Ad calls
 * from the game are passed to that service. Resume and pause start and pause the background music
 * held in BasketBall's static sound set.
 */
package com.tortadex.dunkshot;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.tortadex.dunkshot.gameutils.GameVars;

public class AndroidLauncher extends AndroidApplication implements MyAds {
    RelativeLayout layout;
    MyAdService adsObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiDex.install(this);
        setContentView(R.layout.actvity_main);

        // Must run before getRateUrl is asked, since RATE_URL stays empty until store fills it.
        AppInfo.store(getApplicationContext());

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useWakelock = true;
        config.numSamples = 2;

        // initializeForView returns the rendering view instead of making it the content view, so
        // the game can share the XML layout with the banner.
        View gameview = initializeForView(new BasketBall(this), config);

        layout = findViewById(R.id.add);
        layout.addView(gameview);

        // Built after the game view is added, because MyAdService finds the banner inside this
        // layout and brings it in front of the game.
        adsObj = new MyAdService(this, layout);
    }
    @Override
    public boolean isSignedIn() {
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        FullScreencall();
        // playpage becomes true only in Play.show, and Play's constructor has already used the
        // sounds by then.
        if (Play.playpage && GameVars.sound)
            BasketBall.gameSound.getMusic("bgm").play();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The sounds exist only once the splash's first frame has loaded them.
        if (BasketBall.gameSound != null && BasketBall.gameSound.getMusic("bgm").isPlaying())
            BasketBall.gameSound.getMusic("bgm").pause();
    }
    @Override
    public void shareIt() {

    }
    @Override
    public String getRateUrl() {
        return AppInfo.RATE_URL;
    }
    @Override
    public String getPrivacyURL() {
        return AppInfo.PRIVACYURL;
    }
    @Override
    public void showScores() {

    }
    @Override
    public void submitScore(long highScore) {

    }
    @Override
    public void showScores1() {

    }
    @Override
    public void submitScore1(long highScore) {

    }
    @Override
    public void showRewardVideo() {
        if (adsObj != null)
            adsObj.showRewardVideo();
    }

    @Override
    public boolean isRewardVideoLoaded() {
        // False while the ad service has not been built.
        return adsObj != null && adsObj.isRewardVideoLoaded();
    }


    @Override
    public void showInterstitial() {
        if (adsObj != null)
            adsObj.showInterstitial();
    }

    @Override
    public void showhideBanner(final boolean isShow) {
        if (adsObj != null)
        adsObj.showhidebanner(isShow);
    }
    @Override
    public void shareMe() {
        // The store listing, built from this app's package name, is sent as the message text, and
        // the fixed sentence is sent as the subject.
        String site_url= "https://play.google.com/store/apps/details?id="  + this.getApplicationContext().getPackageName() ;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Basketball (Open it in Google Play Store to Download the Application)";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, site_url);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }
    /**
     * On API 16 to 18 the system clears these flags again when the user touches the screen. On API
     * 19 and later sticky immersive mode lets a swipe show the bars only briefly. Below 16 nothing
     * changes. onResume calls this so the mode is reapplied whenever the activity returns.
     */
    public void FullScreencall() {
        if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

}
