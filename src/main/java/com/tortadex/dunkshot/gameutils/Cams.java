/*
 * Holds the three shared orthographic cameras as statics; readyCam must run before anything reads
 * them, since they start null.
 */
package com.tortadex.dunkshot.gameutils;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class Cams {

    /**
     * Cheers projects between this camera and pageCam to place page art over the ball.
     */
    public static OrthographicCamera box2dCam;
    public static OrthographicCamera pageCam;
    public static OrthographicCamera extraCam;

    // sets up three cameras; box2dCam works in world units, pageCam and extraCam work in 800x480 screen units
    public static void readyCam(){

        box2dCam = new OrthographicCamera();
        box2dCam.viewportWidth = GameVars.world_width;
        box2dCam.viewportHeight = GameVars.world_height;
        // Centering on half the viewport puts the bottom-left corner at (0,0), so world and page
        // coordinates both start at the origin.
        box2dCam.position.set(box2dCam.viewportWidth/2, box2dCam.viewportHeight/2, 0);
        box2dCam.update();

        pageCam = new OrthographicCamera();
        pageCam.viewportWidth = GameVars.page_width;
        pageCam.viewportHeight = GameVars.page_height;
        pageCam.position.set(pageCam.viewportWidth/2, pageCam.viewportHeight/2, 0);
        pageCam.update();

        extraCam = new OrthographicCamera();
        extraCam.viewportWidth = GameVars.page_width;
        extraCam.viewportHeight = GameVars.page_height;
        extraCam.position.set(extraCam.viewportWidth/2, extraCam.viewportHeight/2, 0);
        extraCam.update();

    }
}
