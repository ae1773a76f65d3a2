/*
 * Box2D contact listener that turns the ball's collisions into shared game flags and sounds. When
 * a contact begins, beginContact marks a basket as not clean if the ball hits the hoop high up,
 * and flags hits on the pole. It also plays the drop sound for pole, ground and right-wall touches
 * while GameVars.sound is on. When the ball leaves the ground or the right wall, endContact swaps
 * the ball's collision filter and sets static flags on Play and GameVars.
 */
package com.tortadex.dunkshot.gameutils;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.tortadex.dunkshot.BasketBall;
import com.tortadex.dunkshot.Play;
import com.tortadex.dunkshot.playobjects.Hoop;

public class ContactManager implements ContactListener {
	private Play play;
	/**
	 * One Filter object is built once and handed to the ball each time it leaves the ground or the
	 * wall.
	 */
	private Filter filter;

	public ContactManager(Play p) {
		play = p;
		filter = new Filter();
		// Only maskBits is set, so the filter keeps Box2D's default category of 0x0001. Two
		// fixtures collide only when each one's mask shares a bit with the other's category, so
		// afterwards the ball meets only fixtures in category 0x0002.
		filter.maskBits = 0x0002;
	}

	@Override
	public void beginContact(Contact contact) {

		Body a = contact.getFixtureA().getBody();
		Body b = contact.getFixtureB().getBody();

		// Ball touching the hoop above the rim height means the basket is not clean
		if (((a == Hoop.hoop_model)
				&& (b == play.ball.getBallBody()))
				|| ((a == play.ball.getBallBody()) && (b == Hoop.hoop_model))) {
			// The y value is in world units, where the world is 28 high. The early return skips
			// the pole, ground and wall checks for this contact.
			if (play.ball.getBallBody().getPosition().y > 20) {
				Play.notcleanBasket = true;
				return;
			}
		}

		if (((a == Hoop.pole)
				&& (b == play.ball.getBallBody()))
				|| ((a == play.ball.getBallBody()) && (b == Hoop.pole))) {
			if (GameVars.sound)
				BasketBall.gameSound.getSound("balldrop").play();
			Play.collission_pole = true;
		}

		// Body A's user data is read whenever the first pair test fails, so bodies that reach this
		// check are expected to carry user data.
		if (((a == play.ground.getGround()) && (b.getUserData().toString()
				.equals("ball")))
				|| ((a.getUserData().toString().equals("ball")) && (b == play.ground
						.getGround()))) {
			if (GameVars.sound)
				BasketBall.gameSound.getSound("balldrop").play();
			return;
		}

		if (((a == play.ground.getrightWall()) && (b.getUserData().toString()
				.equals("ball")))
				|| (a.getUserData().toString().equals("ball"))
				&& (b == play.ground.getrightWall())) {
			if (GameVars.sound)
				BasketBall.gameSound.getSound("balldrop").play();
		}

	}

	@Override
	public void endContact(Contact contact) {

		Body a = contact.getFixtureA().getBody();
		Body b = contact.getFixtureB().getBody();

		if (((a == play.ground.getGround()) && (b == play.ball.getBallBody()))
				|| ((a == play.ball.getBallBody()) && (b == play.ground
						.getGround()))) {

			// Only fixture 0 gets the new filter, so this relies on the ball body having a single
			// fixture.
			play.ball.getBallBody().getFixtureList().get(0)
					.setFilterData(filter);
			GameVars.fireball = false;
			Play.colided = true;
		}

		if (((a == play.ground.getrightWall()) && (b == play.ball.getBallBody()))
				|| ((a == play.ball.getBallBody()) && (b == play.ground
						.getrightWall()))) {

			play.ball.getBallBody().getFixtureList().get(0)
					.setFilterData(filter);
			GameVars.fireball = false;
			Play.colided = true;
		}

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
