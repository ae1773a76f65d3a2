/*
 * Slingshot-style aiming for the ball. touchDown records where the finger landed, and pan turns
 * the vector from the current finger position back to that start into a launch angle and strength,
 * then refreshes the predicted path. panStop fires the ball if the drag was long enough. Input is
 * taken only while the ball body is kinematic and the static touch flag is true; firing clears
 * that flag, so later drags are ignored until other code sets it again.
 */
package com.tortadex.dunkshot.gameutils;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.tortadex.dunkshot.Play;
import com.tortadex.dunkshot.phyutils.ProjectileEquation;
import com.tortadex.dunkshot.playobjects.GameHud;
import com.tortadex.dunkshot.playobjects.TapHand;

public class BallGesture implements GestureDetector.GestureListener {

    public static boolean touch = true;

    private Play play;
    private boolean allowfire;
    private float extra_force;
    private float angle;
    private float move_x;
    private float move_y;

    private Vector3 unprojected_points;
    private Vector3 unprojectstartpoints;
    /**
     * Pointer of the latest touchDown; pan and panStop act only while it is the first finger.
     */
    private int pointer;

    public BallGesture(Play play){
        this.play = play;

    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {

        if(play.ball.getBallBody().getType() != BodyDef.BodyType.KinematicBody) return false;

        this.pointer = pointer;

        if(touch && this.pointer == 0){

            GameVars.warningsound = true;
            GameHud.hitintime = true;
            // A fresh Vector3 is unprojected in place, so later unprojections in pan do not
            // overwrite the start point.
            unprojectstartpoints = Cams.box2dCam.unproject(new Vector3(x,y,0));
            ProjectileEquation.startPoint.x = play.ball.getBallBody().getPosition().x;
            ProjectileEquation.startPoint.y = play.ball.getBallBody().getPosition().y;
            TapHand.visible = false;
            play.ball.touch_time = System.currentTimeMillis();
            play.ball.touched = true;

        }

        return true;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {

        return false;
    }

    @Override
    public boolean longPress(float x, float y) {

        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {

        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {

        if(pointer !=0) return true;

        if(touch) {

            unprojected_points = Cams.box2dCam.unproject(new Vector3(x, y, 0));

            // Start minus current points away from the drag: start (10,5) and finger (7,1) give dx
            // 3, dy 4, angle about 0.93 rad, move_x 0.6, move_y 0.8 and extra_force 5.
            angle = (float)Math.atan2(unprojectstartpoints.y-unprojected_points.y,
                    unprojectstartpoints.x - unprojected_points.x);

            move_x = (float) Math.cos(angle);
            move_y = (float) Math.sin(angle);

            extra_force = (float) Math.sqrt(Math.pow((unprojectstartpoints.y - unprojected_points.y), 2) +
                    Math.pow((unprojectstartpoints.x - unprojected_points.x), 2));

            // this method draws the predicted parabola
            play.ball.setPredictedTragectory(extra_force * 2.22f, angle);
            play.ball.dragging = !TapHand.visible;

            // A drag longer than 4 world units arms the shot; the example's 5 qualifies.
            if (extra_force > 4 && !TapHand.visible) {

                allowfire = true;
            }

            // Leaving the 0.5-unit margin cancels the aim, shows the tap hand again and resets the
            // HUD timer to time_to_drag.
            if (!TapHand.visible && (unprojected_points.y < 0.5f ||
                    unprojected_points.y > 27.5f || unprojected_points.x < 0.5f ||
                    unprojected_points.x > 47.5f)) {

                TapHand.visible = true;
                allowfire = false;
                play.ball.dragging = false;
                GameHud.time = GameVars.time_to_drag;
            }
        }

        return true;
    }


    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        // Cleared before the pointer check, so lifting any finger ends the drag display.
        play.ball.dragging = false;
        if(this.pointer !=0) return true;
        if(allowfire){

            play.ball.setFired(extra_force, move_x, move_y);
            play.ball.glow = false;
            touch = false;
        }
        // Disarms after every release, so each shot needs its own drag past the threshold.
        allowfire = false;

        return true;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {

    }
}
