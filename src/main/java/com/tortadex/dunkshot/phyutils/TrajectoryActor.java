package com.tortadex.dunkshot.phyutils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.tortadex.dunkshot.gameutils.GameVars;

/**
 * Draws the predicted path as a row of dots, with a larger dot run that travels along it.
 */
public class TrajectoryActor extends Actor{
    private int trajectoryPointCount = 50;  //total number of circles on trajectory

    private float timeSeparation = 0.06f;  //separation between 2 circles in time
    // movingtrajectory variables
    private int movingtrajectory = 0;

    private int trajectory_Speed = 1;  // movingspeed of trajectory variable
    /**
     * Controller that contains settings
     */
    private Controller controller;
    /**
     * Projectile motion equation for trajectory
     */
    private ProjectileEquation projectileEquation;
    /**
     * Sprite used to draw the points of the path
     */
    private Sprite trajectorySprite;

    public TrajectoryActor(Controller controller) {
        this.controller = controller; //store controller reference

        //create projectile motion
        projectileEquation = new ProjectileEquation();
        projectileEquation.gravity = -10f;  //sets gravity

        //creates sprite for trajectory points
        trajectorySprite = new Sprite(new Texture(Gdx.files.internal("dot.png")));

        trajectorySprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        trajectorySprite.setSize(0.5f,0.5f);
        trajectorySprite.setOrigin(0.25f, 0.25f);
    }
    public void dispose()
    {
        trajectorySprite.getTexture().dispose();
    }
    public void setnewtrajectory(Controller controller)
    {
        this.controller = controller; //store controller reference
        // Velocity starts along +x with length power, then turns by angle in degrees, so power 10
        // at 90 gives (0, 10).
        projectileEquation.setStartVelocity(controller.power,0);
        projectileEquation.startVelocity.rotate(controller.angle);
        // Dot count grows with power, e.g. power 20 with a factor of 3 gives 60 dots; the cast
        // truncates.
        trajectoryPointCount = (int) (controller.power * GameVars.tragectory_actorCount);
    }

    /**
     * @param delta time since last call
     */
    @Override
    public void act(float delta)
    {
        super.act(delta);
        //update the projectile motion calculation
        projectileEquation.setStartVelocity(controller.power, 0);
        // Recomputed every frame from the controller, so field changes show without calling
        // setnewtrajectory.
        projectileEquation.startVelocity.rotate(controller.angle);
    }

    @Override
    public void draw(Batch batch,float parentAlpha)
    {
        float time = 0;
        boolean moving = false;
        batch.enableBlending();
        for(int i= 0;i < trajectoryPointCount;i++)
        {
            float posX = getX() + projectileEquation.getX(time);
            float posY = getY() + projectileEquation.getY(time);
            // stop the path at the hoop area or near the floor
            if((posX < 10 && posY > 17 && posY < 24.5f && ((posY > 21 && posX < 5) || (posY < 21.5f)))  || posY < 3.62)
            {
                // The path ends at the first dot inside the hoop region or below y 3.62; later
                // dots are never drawn.
                break;
            }
            batch.setColor(getColor());
            batch.draw(trajectorySprite,posX-0.25f,posY-0.25f,0.5f,0.5f);
            // Time advances after drawing, so the first dot sits at t 0 and dots are 0.06 s apart.
            time += timeSeparation;
            // Every dot up to movingtrajectory gets a second, larger dot, so the highlighted run
            // grows by one each frame.
            if(i <= movingtrajectory)  //drawing moving trajectory
            {
                batch.draw(trajectorySprite,posX-0.35f,posY-0.35f,0.7f,0.7f);
                moving = true;
            }
        }
        if(moving)
        {
            trajectory_Speed++;            //forwarding
            if(trajectory_Speed % 1 == 0)
            {
                movingtrajectory++;
            }
        }
        // Restarts the highlight only in a frame where it was drawn and has reached the full dot
        // count.
        if(moving && (movingtrajectory) >= trajectoryPointCount)
        {
            movingtrajectory = 0;
        }
    }
}
