/*
 * Game-over screen: it shows an interstitial ad, then slides a panel up from below the page
 * holding the final score and three image buttons. Tapping a button shrinks it before switching to
 * a new Play or MenuScreen. show builds two stages, a stretched background and the content stage;
 * render draws them in that order and hide disposes them, so each show needs a matching hide. The
 * score is read from GameHud.Score before show clears the score board, and every way out calls
 * Play.reset.
 */
package com.tortadex.dunkshot.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.tortadex.dunkshot.BasketBall;
import com.tortadex.dunkshot.Play;
import com.tortadex.dunkshot.gameutils.GameVars;
import com.tortadex.dunkshot.playobjects.GameHud;

public class ResultScreen implements Screen {

	/**
	 * stageBg stretches the background over the whole window, while stage uses an ExtendViewport
	 * so the panel keeps its aspect ratio.
	 */
	private Stage stage,stageBg;

	@Override
	public void show() {
		BasketBall.myads.showInterstitial();
		// Clears the flag that RewardVideo's close button sets, so it starts false on the next
		// round.
		RewardVideo.isRewardShown=false;
		stage = new Stage(new ExtendViewport(GameVars.page_width, GameVars.page_height));
		stageBg = new Stage(new StretchViewport(GameVars.page_width, GameVars.page_height));//only for background
		Image bg=new Image(GameVars.mainBgTexture);
		bg.setBounds(0, 0, GameVars.page_width, GameVars.page_height);
		stageBg.addActor(bg);
		
		/*=====group used to organize main content====*/
		final Group group=new Group();
		// Starts 600 units below the page origin; the moveTo near the end of show slides it up to
		// (150,100) over one second with a swing overshoot.
		group.setBounds(150,-600,500,300);
		/*=====group used to organize main content======*/
		
		/*=====GameOver image======*/
		Image gameOverImg=new Image(GameVars.gameOver_Sprite);
		gameOverImg.setPosition(0,0);
		group.addActor(gameOverImg);
		/*=====GameOver image======*/
		
		/*=====Retry button======*/
		final Image retry_btn=new Image(GameVars.gameover_tryButton);
		retry_btn.setPosition(320,30);
		// Centring the origin makes the scaleTo(0,0) below shrink the button toward its middle
		// instead of its lower-left corner.
		retry_btn.setOrigin(retry_btn.getWidth()/2,retry_btn.getHeight()/2);
	
		retry_btn.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The screen switch runs only after the 0.5 s shrink ends, and only because render
				// keeps acting the stage.
				retry_btn.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.5f), 
						new RunnableAction(){
							public void run() {
								Play.reset();
								((Game) Gdx.app.getApplicationListener()).setScreen(new Play());
							}
				}));
		
				return true;
				}
		});
		group.addActor(retry_btn);
		/*=====Retry button======*/
		
		/*=====Home button======*/
		final Image home_btn=new Image(GameVars.gameover_homebutton);
		home_btn.setPosition(40,30);
		home_btn.setOrigin(home_btn.getWidth()/2,home_btn.getHeight()/2);
		home_btn.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				home_btn.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.5f), 
						new RunnableAction(){
							public void run() {
								((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
								Play.reset();
							}
				}));
		
				return true;
				}
		});
		group.addActor(home_btn);
		/*=====Home button======*/
		
		/*=====LeaderBoard button======*/
		
		final Image leaderboard_btn=new Image(GameVars.gameover_leaderboard);
		
		leaderboard_btn.setOrigin(leaderboard_btn.getWidth()/2,leaderboard_btn.getHeight()/2);
		// Sits below the panel's bottom edge, at y -40, and like the home button it leads to
		// MenuScreen.
		leaderboard_btn.setPosition(234,-40);
		leaderboard_btn.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				leaderboard_btn.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.5f), 
						new RunnableAction(){
							public void run() {
								((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
								Play.reset();
							}
				}));
		
				return true;
				}
		});
		group.addActor(leaderboard_btn);
		/*=====LeaderBoard button======*/
		

		group.addAction(Actions.moveTo(150,100,1f,Interpolation.swing));
		stage.addActor(group);
		
		// keyDown returns true for every key, so the stage reports all key events as handled, but
		// only BACK and BACKSPACE leave the screen.
		stage.addListener(new ClickListener(){
			public boolean keyDown(InputEvent event, int keycode) {
			if(keycode==Input.Keys.BACK||keycode==Input.Keys.BACKSPACE){
				// Detaches the stage from input before the switch, because setScreen calls hide,
				// which disposes this stage.
				Gdx.input.setInputProcessor(null);
				((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
				Play.reset();
				}
				return true;
			}
		});
		
		/*=====Displaying main Score in "group"======*/
		
		String scoreText=Integer.toString(GameHud.Score);		
		LabelStyle lstyle=new LabelStyle();
		lstyle.font=GameVars.gameOverFont;
		
		Label score=new Label("",lstyle);
		score.setText(scoreText);
		score.setPosition(300, 180);
		group.addActor(score);
		/*=====Displaying main Score in "group"======*/
		
		Gdx.input.setInputProcessor(stage);
		// Lets the Android back key reach the stage's keyDown instead of closing the app.
		Gdx.input.setCatchBackKey(true);
		// Runs after the score label's text is built, so the label keeps the final score.
		GameHud.resetScoreBoard();
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stageBg.draw();
		// Drawn after stageBg so the panel sits on top; act follows draw, so actions advance after
		// each frame is shown.
		stage.draw();
		stage.act();
		
	
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width,height);
		// ExtendViewport may widen the world, so placing the camera at the page centre splits any
		// extra width or height equally on both sides.
		stage.getCamera().position.x=GameVars.page_width/2;
		stage.getCamera().position.y=GameVars.page_height/2;

		stage.getCamera().update();
	}

	@Override
	public void hide() {
		// Pairs with show, which creates new stages each time it runs.
		stage.dispose();
		stageBg.dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
