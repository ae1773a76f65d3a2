/*
 * Manages one shot ball: a Box2D body that starts kinematic at a random spawn point and a sprite,
 * shadow and glow that follow it. The render loop calls update to copy the body's position onto
 * the sprite, then drawBody to draw the ball, its trajectory preview and its countdown, and to
 * check for a basket. Once setFired turns the body dynamic, the impulse moves it and the scoring,
 * timer and difficulty values in GameVars, GameHud and Play are updated. After colided is set,
 * drawBody fades the ball out and then sets remove.
 */
package com.tortadex.dunkshot.playobjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.tortadex.dunkshot.BasketBall;
import com.tortadex.dunkshot.Play;
import com.tortadex.dunkshot.gameutils.Cheers;
import com.tortadex.dunkshot.gameutils.GameVars;
import com.tortadex.dunkshot.phyutils.Controller;
import com.tortadex.dunkshot.phyutils.TrajectoryActor;

import java.util.Collections;

public class Ball {
    private Body ball;
    public Sprite ballSprite;
    private Controller controller = new Controller();
    private TrajectoryActor trajectory;
    public Sprite shadow;
    public boolean dragging;
    public boolean colided;
    public boolean touched;
    public  boolean netanm;
    public float time = 0;
    public long touch_time;
    public boolean trajectoryover;
    public boolean glow = true;
    public Ball(World world)
    {
        // The atlas region name is active_ball written twice, e.g. a value of 3 gives "33".
        ballSprite = GameVars.ballAtlas.createSprite("" + GameVars.active_ball + GameVars.active_ball);
        ballSprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        ballSprite.setSize(GameVars.ball_size,GameVars.ball_size);
        ballSprite.setOrigin(GameVars.ball_radius,GameVars.ball_radius);
        createPhysicsBody(world);
        // The actor shares this controller object, so later set calls on it are seen by the
        // trajectory's act step too.
        trajectory = new TrajectoryActor(controller);
        // The sprite is ball_size wide, so shifting by ball_radius centres it on the body.
        ballSprite.setPosition(ball.getPosition().x-GameVars.ball_radius,ball.getPosition().y-GameVars.ball_radius);    //position of ball -- kinematic
        ballSprite.setRotation((float) Math.toDegrees(ball.getAngle()));  //setting roatation of ball
        // Restarts the HUD countdown at the current drag allowance, which setFired may have
        // changed for this ball.
        GameHud.time = GameVars.time_to_drag;
        shadow = GameVars.ballAtlas.createSprite("shadow");
        shadow.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        shadow.setSize(4.8f,4.8f);
        // The shadow stays at a fixed height of 2.1, and only its x follows the ball in drawBody.
        shadow.setPosition(ballSprite.getX() - (ballSprite.getWidth()/2),2.1f);
    }
    public boolean remove;
    public void drawBody(Batch batch)
    {
        time += Gdx.graphics.getDeltaTime();
        if(!colided)
        {
            if(dragging)
                trajectory.draw(batch,150.25f);
            if(glow) {
                batch.draw(GameVars.glow_animation.getFrame(), ball.getPosition().x - 2.0f, ball.getPosition().y - 2.0f, 4.0f, 4.0f);
                GameVars.glow_animation.update(Gdx.graphics.getDeltaTime());
          }

            // The countdown runs only while the ball is both touched and being dragged.
            if(touched)
                if(dragging)
                    calculateTime();
            ballSprite.draw(batch);
            if(GameVars.fireball){
                batch.draw(GameVars.fireballAnimation.getFrame(),ballSprite.getX()-0.9f,ballSprite.getY()-0.22f,4.2f,4.9f);
            }
            // The fireball animation advances every frame even when it is not drawn, so it stays
            // in step with other uses.
            GameVars.fireballAnimation.update(Gdx.graphics.getDeltaTime());
            shadow.setX(ballSprite.getX() - (ballSprite.getWidth()/2));
            shadow.draw(batch);
            checkHoopSprite();
        }else{
            if(!remove) {
                // fade out the ball and its shadow after a collision
                if (ballSprite.getColor().a > 0.01f) {
                    // Alpha drops 0.01 per frame, so fading from 1 to 0.01 takes about 99 frames
                    // before remove is set.
                    ballSprite.setColor(ballSprite.getColor().r, ballSprite.getColor().g, ballSprite.getColor().b, ballSprite.getColor().a - 0.01f);
                    ballSprite.draw(batch);
                    shadow.setColor(shadow.getColor().r, shadow.getColor().g, shadow.getColor().b, shadow.getColor().a - 0.01f);
                    shadow.setX(ballSprite.getX() - (ballSprite.getWidth()/2));
                    shadow.draw(batch);
                }else{
                    remove = true;
                }

            }
        }
    }
    public void update()
    {
        ballSprite.setPosition(ball.getPosition().x-GameVars.ball_radius,ball.getPosition().y-GameVars.ball_radius);    //position of ball -- kinematic
        ballSprite.setRotation((float) Math.toDegrees(ball.getAngle()));
        // Flags Play.colided once the ball leaves the x range 0.2 to 47.8. Checking both flags
        // first keeps this from firing again for a ball that has already collided.
        if(!Play.colided && !colided &&(ball.getPosition().x < 0.2f || ball.getPosition().x > 47.8f) )
        {
            Play.colided = true;
        }

    }

    public Body getBallBody()
    {
        return ball;
    }

    /***
     * method for creating physics of the ball
     * @param world is the reference of world Objects
     */
    private void createPhysicsBody(World world)
    {
        //create physics of ball
        BodyDef myBodyDef = new BodyDef();
        myBodyDef.type  = BodyDef.BodyType.KinematicBody;
        // Shuffling and then taking the first element picks a random spawn point, and it also
        // reorders the shared list.
        Collections.shuffle(GameVars.rightballPoints);
        myBodyDef.position.set(GameVars.rightballPoints.get(0));  //sets the position of ball
        // shape of ball
        CircleShape circleShape = new CircleShape();
        circleShape.setRadius(GameVars.ball_radius);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = 0.1f;
        fixtureDef.friction = 0.5f;
        fixtureDef.restitution = 0.4f; //bounce
        fixtureDef.shape = circleShape;

        ball = world.createBody(myBodyDef);
        ball.setUserData("ball");
        ball.createFixture(fixtureDef);
        circleShape.dispose();
    }

    /**
     * Sets the velocity and type of the ball to make it move in a direction
     * @param x +ve means right
     * @param y +ve means up
     */
    public void setFired(float power,float x,float y)
    {
        ball.setType(BodyDef.BodyType.DynamicBody);
        // The impulse is the direction scaled by power, e.g. power 5 with x 0.6 and y 0.8 gives an
        // impulse of (3, 4).
        ball.applyLinearImpulse(new Vector2(x*power,y*power),ball.getWorldCenter(),true);
        ball.applyTorque(power,true);
        trajectoryover = true;
        GameHud.no_of_balls--;
        Play.scoreadded = false;
        GameVars.no_of_ball_fired++;
        int fired = GameVars.no_of_ball_fired;
        // Sets the drag time from the shot count, e.g. the 15th shot gives 8 seconds and the 30th
        // or later gives 4.
        GameVars.time_to_drag= fired < 10 ? 10 : (fired < 20 ?8 : (fired < 30 ? 6 : 4));
        // Every tenth combo (10, 20, …) adds one second, and the zero check stops a fresh combo
        // count from counting, since 0 % 10 is 0.
        if(GameVars.combo_count % 10 == 0 && GameVars.combo_count != 0)
        {
            GameVars.time_to_drag += 1;
        }
        // TrajectoryActor multiplies power by this value to get its dot count, e.g. power 20 × 3
        // gives 60 dots, so later shots show a shorter preview.
        GameVars.tragectory_actorCount = (fired < 10 ? 3f : (fired < 20 ? 2.5f : (fired < 30 ? 2f : 1.5f)));
    }
    public void dispose()
    {
        trajectory.dispose();
    }
    public Ball destroyBody()
    {
        ball.getWorld().destroyBody(ball);
        // Returns the same Ball so callers can chain, e.g. to call dispose next.
        return this;
    }
    public void setPredictedTragectory(float power,float angle)
    {
        // The angle comes in radians and is turned into degrees, because setnewtrajectory rotates
        // the velocity vector by degrees.
        trajectory.setnewtrajectory(controller.set(power,(float) Math.toDegrees(angle)));
    }
    public void resetragectory()
    {
        // A fresh actor starts its moving-dot counters at zero again.
        trajectory = new TrajectoryActor(controller);
    }
    private void checkHoopSprite() {
        // Once front_hoopsprite is set, no further basket checks happen here.
        if(Hoop.front_hoopsprite)
            return;

        Vector2 pos = ball.getPosition();
        // ball has entered the basket area
        if(pos.x > 5.4f && pos.x < 8.3f && (pos.y < 21.9f && pos.y > 18.15f)) {
            Play.combo_on = true;
            GameVars.combo_count++;
            Hoop.front_hoopsprite = true;
            // If the time ran out, entering the basket scores nothing and only restores hitintime
            // for later shots.
            if(GameHud.hitintime) {
                if(!Play.scoreadded) {
                    // A basket that is not clean gives 100 points, plus one extra ball if the ball
                    // did not hit the pole. A clean basket gives 150 points and two balls.
                    if (Play.notcleanBasket) {
                        if(!Play.collission_pole) {
                            Cheers.addPlusOne();
                            GameHud.Score += 100;
                            Play.notcleanBasket = true;
                            GameHud.no_of_balls++;
                        }else{
                            GameHud.Score += 100;
                        }
                    } else {
                        Cheers.addPlusTwo();
                        GameHud.Score += 150;
                        GameHud.no_of_balls += 2;
                    }
                    Play.notcleanBasket = false;
                    // scoreadded stops a second scoring for this shot until setFired clears it
                    // again.
                    Play.scoreadded = true;
                    Play.collission_pole = false;
                    if (GameVars.combo_count > 1)
                        Cheers.addComboImages();
                    if(GameVars.sound)
                        BasketBall.gameSound.getSound("cheer").play();
                }
            } else
                GameHud.hitintime = true;

        }
    }
    private void calculateTime()
    {
        // Whole seconds since touch_time; integer division truncates, e.g. 2,900 ms gives 2.
        int seconds = (int) ((System.currentTimeMillis() - touch_time)/1000);
        if(seconds <= GameVars.time_to_drag) {
            GameHud.time = GameVars.time_to_drag - seconds;
            // warningsound acts as a one-time latch, so the warning plays once when 1 or 2 seconds
            // remain.
            if (GameVars.warningsound && GameHud.time > 0 && GameHud.time < 3)
                if (GameVars.sound) {
                    BasketBall.gameSound.getSound("warning").play();
                    GameVars.warningsound = false;
                }
        }else{
            // The time-up penalty costs a ball only while the ball is still unfired, and clearing
            // hitintime keeps it from happening again on the next frames.
            if(ball.getType() == BodyDef.BodyType.KinematicBody && GameHud.hitintime) {
                GameHud.hitintime = false;
                Cheers.addTimeup();
                GameHud.no_of_balls--;
            }
        }
    }
}
