/*
 * Adds two static bodies to a Box2D world, a board and a rim whose outlines are loaded from
 * h/board and h/hoop. They are kept in static fields, so a later Hoop replaces the bodies those
 * fields point to. The hoop animations sit idle until other code sets front_hoopsprite. Each
 * drawFront call then advances both by the frame time, and once the front animation reaches frame
 * 19 both are rewound and the flag is cleared, so one trigger plays the animation once.
 */
package com.tortadex.dunkshot.playobjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.tortadex.dunkshot.gameutils.GameVars;
import com.tortadex.dunkshot.phyutils.BodyEditorLoader;

/**
 * Static board and rim bodies loaded from body editor files, plus the two hoop animation layers
 * drawn by drawBack and drawFront.
 */
public class Hoop {
	public static Body hoop_model;
	public static Body pole;
	public float time = 0f;
	public static boolean front_hoopsprite = false;
	
	public Hoop(World world){
		generaterightPoleModel(world);
		generateRightHoop(world);
	}
	public void drawBack(Batch batch){
		GameVars.right_pole_sprite.draw(batch);
		batch.draw(GameVars.hoopBackAnimation.getFrame(), 52, 298);
	}
	
	public void drawFront(Batch batch){
		batch.draw(GameVars.hoopFrontAnimation.getFrame(), 52.2f, 298);
		// Both hoop animations advance only from here, so they stay frozen unless drawFront is
		// called every frame.
		update();
	}
	
	private void update(){
		if(front_hoopsprite){
			GameVars.hoopFrontAnimation.update(Gdx.graphics.getDeltaTime());
			GameVars.hoopBackAnimation.update(Gdx.graphics.getDeltaTime());
			if(GameVars.hoopFrontAnimation.getCurrentframe() == 19){
				front_hoopsprite = false;
				GameVars.hoopFrontAnimation.setCurrentframe(0);
				GameVars.hoopBackAnimation.setCurrentframe(0);
			}
		}
	}
	
	private void generaterightPoleModel(World world){
		BodyEditorLoader poleloader = new BodyEditorLoader(Gdx.files.internal("h/board"));
		BodyDef poleDef = new BodyDef();
		poleDef.type = BodyDef.BodyType.StaticBody;
		poleDef.position.set(-1.5f, 16.5f);
		
		FixtureDef poleFDef = new FixtureDef();
		// Restitution 1.0 makes the board send a ball back with its full speed along the contact,
		// while the rim fixture keeps the default of 0.
		poleFDef.restitution = 1.0f;
		pole = world.createBody(poleDef);
		pole.setUserData("object1");
		// The last argument is the scale handed to the loader for the board outline; the rim is
		// attached with 6.2.
		poleloader.attachFixture(pole, "board", poleFDef, 9f);
	}
	
	private void generateRightHoop(World world){
		BodyEditorLoader hoop_loader = new BodyEditorLoader(Gdx.files.internal("h/hoop"));
		BodyDef hoopdef = new BodyDef();
		hoopdef.type = BodyDef.BodyType.StaticBody;
		hoopdef.position.set(6.9f, 17.1f);
		hoopdef.allowSleep = true;
		
		FixtureDef hoopFdef = new FixtureDef();
		hoop_model = world.createBody(hoopdef);
		hoop_model.setUserData("object1");
		hoop_loader.attachFixture(hoop_model, "hoop", hoopFdef, 6.2f);
	}
}
