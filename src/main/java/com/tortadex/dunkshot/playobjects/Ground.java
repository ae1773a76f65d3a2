/*
 * Builds the static floor and side-wall bodies of the play area in a Box2D world, and draws a
 * background image through a SpriteBatch that this object owns. The constructor creates the floor
 * and then the right wall in the given world, and the getters hand those bodies to other code.
 * draw refreshes the shared page camera before taking its matrix. The owner must call dispose to
 * free the batch; the bodies stay in the world after that.
 */
package com.tortadex.dunkshot.playobjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.tortadex.dunkshot.gameutils.Cams;
import com.tortadex.dunkshot.gameutils.GameVars;

public class Ground {
	private Body ground;

    private Body leftWall;

    private Body rightWall;

    private SpriteBatch batch;

    public Ground(World myWorld) {
        batch = new SpriteBatch();
        createGround(myWorld);
        createRightWall(myWorld);
    }


    /**
     * Updates the page camera before setProjectionMatrix so that combined holds its current
     * position and zoom. It then draws the image that GameVars.bg_no selects from
     * GameVars.rightgroundImg, so bg_no must be a valid index into that array.
     */
    public void draw() {
    	Cams.pageCam.update();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		batch.setProjectionMatrix(Cams.pageCam.combined);
		batch.begin();
		GameVars.rightgroundImg[GameVars.bg_no].draw(batch);
		batch.end();
    }

    
    public Body getGround() {
		return ground;
	}

	public Body getleftWall() {
        return leftWall;
    }

	public Body getrightWall() {
		return rightWall;
	}

	public void dispose() {
		batch.dispose();
	}


	private void createGround(World myworld) {
        BodyDef groundBodyDef = new BodyDef();
        // setAsBox takes half sizes, so this 48 by 0.5 box is 96 units wide and 1 tall. With its
        // centre at (24.4, 3.62) it spans x -23.6 to 72.4, and its top face sits at y 4.12.
        groundBodyDef.position.set(24.4f, 3.62f);
        groundBodyDef.type = BodyDef.BodyType.StaticBody;

        PolygonShape groundBox = new PolygonShape();
        groundBox.setAsBox(48f, .5f);

        FixtureDef groundFixtureDef = new FixtureDef();
        groundFixtureDef.density = 1f;

        // Category bit 2 lets the filter masks of other fixtures decide whether they touch the
        // floor.
        groundFixtureDef.filter.categoryBits = 2;
        groundFixtureDef.shape = groundBox;

        ground = myworld.createBody(groundBodyDef);
        ground.setUserData("object1");
        ground.createFixture(groundFixtureDef);
        // The fixture keeps its own copy of the shape, so the native shape can be freed once the
        // fixture exists.
        groundBox.dispose();
    }
    
    private void createLeftWall(World myworld) {
        BodyDef leftWallBodyDef = new BodyDef();
        // Half sizes 0.8 by 168 around the centre (-0.65, 160) make a wall 1.6 wide that spans x
        // -1.45 to 0.15 and y -8 to 328.
        leftWallBodyDef.position.set(-0.65f, 160f);
        leftWallBodyDef.type = BodyDef.BodyType.StaticBody;

        PolygonShape leftWallBox = new PolygonShape();
        leftWallBox.setAsBox(0.8f, 168f);

        FixtureDef leftWallFixtureDef = new FixtureDef();
        leftWallFixtureDef.density = 1f;
        leftWallFixtureDef.restitution = 0.01f;
        leftWallFixtureDef.shape = leftWallBox;

        leftWall = myworld.createBody(leftWallBodyDef);
        leftWall.setUserData("object2");
        leftWall.createFixture(leftWallFixtureDef);
        leftWallBox.dispose();
    }
    
    private void createRightWall(World myworld) {
        BodyDef rightWallBodyDef = new BodyDef();
        // Mirrors the left wall on the far side: x 47.9 to 49.5, same height span of y -8 to 328.
        // Restitution 0.01 makes anything that hits it lose almost all its bounce.
        rightWallBodyDef.position.set(48.7f, 160f);
        rightWallBodyDef.type = BodyDef.BodyType.StaticBody;

        PolygonShape rightWallBox = new PolygonShape();
        rightWallBox.setAsBox(0.8f, 168);

        FixtureDef rightWallFixtureDef = new FixtureDef();
        rightWallFixtureDef.density = 1f;
        rightWallFixtureDef.shape = rightWallBox;
        rightWallFixtureDef.restitution = 0.01f;

        rightWall = myworld.createBody(rightWallBodyDef);
        // The walls carry the tag object2 while the floor carries object1, so code that reads the
        // tag can tell floor from wall but not one wall from the other.
        rightWall.setUserData("object2");
        rightWall.createFixture(rightWallFixtureDef);
        rightWallBox.dispose();
    }



}
