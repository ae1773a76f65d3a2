/*
 * Serves as the libGDX game entry point: it keeps the platform link and the sounds in static
 * fields for the screens, and opens on the splash screen once the cameras and splash values are
 * set.
 */
package com.tortadex.dunkshot;

import com.badlogic.gdx.Game;
import com.tortadex.dunkshot.gameutils.Cams;
import com.tortadex.dunkshot.gameutils.GameVars;
import com.tortadex.dunkshot.gameutils.SoundContent;
import com.tortadex.dunkshot.screen.Splash_Screen;

public class BasketBall extends Game {
    public static MyAds myads;
    public static SoundContent gameSound;

    public BasketBall(){}

    public BasketBall(MyAds obj){
        myads=obj;
    }
    @Override
    public void create() {
        Cams.readyCam();
        GameVars.init_splash();


        setScreen(new Splash_Screen());

    }
}
