/*
 * Shows the main menu from two stages built in show: stageBg stretches a background to fill the
 * window, and stage holds the title and the buttons. Each button first plays a short bounce that
 * shrinks and regrows it, and then acts from a run action. Play starts Play, privacy and rate open
 * links supplied by BasketBall.myads, sound flips GameVars.sound, and gallery opens
 * BallSelectionGalary. Input goes only to stage, where Back or Escape exits the app. hide disposes
 * both stages, so every show rebuilds them from the textures held in GameVars.
 */
package com.tortadex.dunkshot.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.tortadex.dunkshot.BasketBall;
import com.tortadex.dunkshot.Play;
import com.tortadex.dunkshot.gameutils.GameVars;

public class MenuScreen implements Screen {
	private Stage stageBg, stage;

	@Override
	public void show() {
		// stage keeps the aspect ratio and extends the visible area, while stageBg stretches so
		// the background always covers the whole window.
		stage = new Stage(new ExtendViewport(GameVars.page_width, GameVars.page_height));
		stageBg = new Stage(new StretchViewport(GameVars.page_width, GameVars.page_height));

		Image background = new Image(GameVars.mainBgTexture);// menubg
		background.setBounds(0, 0, GameVars.page_width, GameVars.page_height);
		stageBg.addActor(background);


		Image title = new Image(GameVars.title);
		// Positions are measured from x 400, the point resize pins the camera's centre to, so the
		// title and the play button stay centred horizontally.
		title.setPosition(400 - title.getWidth() / 2, 384 - title.getHeight() / 2);
		title.setOrigin(title.getWidth() / 2, title.getHeight() / 2);
		stage.addActor(title);

		final Image playBtnImg = new Image(GameVars.play_button);
		playBtnImg.setPosition(400 - playBtnImg.getWidth() / 2, 192 - playBtnImg.getHeight() / 2);
		playBtnImg.setOrigin(playBtnImg.getWidth() / 2, playBtnImg.getHeight() / 2);
		stage.addActor(playBtnImg);

		playBtnImg.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The bounce takes 0.2 s before the screen switches, so the press shows first. It
				// starts on release, because this listener uses touchUp.
				playBtnImg.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f,Interpolation.bounce), Actions.run(new Runnable(){
					@Override
					public void run() {
						((Game)Gdx.app.getApplicationListener()).setScreen(new Play());
					}
				})));
			}
		});

		final Image privacyBtnImg = new Image(GameVars.privacyTexture);
		// Privacy and rate sit at x 40 on the left and sound and gallery at x 760 on the right,
		// each pair at heights 432 and 360.
		privacyBtnImg.setPosition(40 - privacyBtnImg.getWidth()/2, 432 - privacyBtnImg.getHeight()/2);
		privacyBtnImg.setOrigin(privacyBtnImg.getWidth() / 2, privacyBtnImg.getHeight() / 2);
		stage.addActor(privacyBtnImg);

		privacyBtnImg.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				privacyBtnImg.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f,Interpolation.bounce), Actions.run(new Runnable(){
					@Override
					public void run() {
						// The URI comes from BasketBall.myads and is handed to the platform to
						// open.
						Gdx.net.openURI(BasketBall.myads.getPrivacyURL());
					}
				})));
			}
		});

		final Image rateBtnImg = new Image(GameVars.rateTexture);
		rateBtnImg.setPosition(40 - rateBtnImg.getWidth()/2, 360 - rateBtnImg.getHeight()/2);
		rateBtnImg.setOrigin(rateBtnImg.getWidth() / 2, rateBtnImg.getHeight() / 2);
		stage.addActor(rateBtnImg);

		rateBtnImg.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				rateBtnImg.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f,Interpolation.bounce), Actions.run(new Runnable(){
					@Override
					public void run() {
						Gdx.net.openURI(BasketBall.myads.getRateUrl());
					}
				})));
			}
		});

		// The starting image reflects the current value of GameVars.sound.
		final Image sound = new Image(GameVars.sound ? GameVars.soundTexture : GameVars.soundOffTexture);
		sound.setOrigin(sound.getWidth()/2, sound.getHeight()/2);
		sound.setPosition(760 - sound.getWidth()/2, 432 - sound.getHeight()/2);
		stage.addActor(sound);

		sound.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Sound and gallery react on press and return true to claim the touch, while the
				// other buttons act on release.
				sound.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f,Interpolation.bounce), Actions.run(new Runnable(){
					@Override
					public void run() {
						// The image is picked from the flag before it flips: if sound is off, the
						// "on" image is shown and then sound is set to true.
						sound.setDrawable(new SpriteDrawable(new Sprite(!GameVars.sound ? GameVars.soundTexture : GameVars.soundOffTexture)));
						GameVars.sound = !GameVars.sound;
					}
				})));
				return true;
			}
		});

		final Image gallery = new Image(GameVars.galleryTexture);
		gallery.setOrigin(gallery.getWidth()/2, gallery.getHeight()/2);
		gallery.setPosition(760 - gallery.getWidth()/2, 360 - gallery.getHeight()/2);
		stage.addActor(gallery);

		gallery.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				gallery.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f,Interpolation.bounce), Actions.run(new Runnable(){
					@Override
					public void run() {
						((Game)Gdx.app.getApplicationListener()).setScreen(new BallSelectionGalary());
					}
				})));
				return true;
			}
		});


		Gdx.input.setInputProcessor(stage);
		// Catching the back key stops Android from leaving by itself, so the key reaches the stage
		// listener below as a key event.
		Gdx.input.setCatchBackKey(true);

		stage.addListener(new ClickListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// Back on Android or Escape on desktop quits the app.
				if (Keys.BACK == keycode || Keys.ESCAPE == keycode) {
					Gdx.app.exit();
				}

				return super.keyDown(event, keycode);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}	
		});
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stageBg.draw();
		stage.draw();

		// act() with no argument uses the frame time capped at 1/30 s, so a long stall does not
		// skip the button animations. stageBg holds no actions and is never acted.
		stage.act();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		// After the viewport update, the camera is moved back to (400, 240) so the layout stays
		// centred on that point for any window shape. update() then rebuilds the matrices from the
		// new position.
		stage.getCamera().position.x = 400;
		stage.getCamera().position.y = 240;
		stage.getCamera().update();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// Only the stages are freed here; the textures belong to GameVars and are reused on the
		// next show.
		stage.dispose();
		stageBg.dispose();
	}

	@Override
	public void dispose() {
	}
}
