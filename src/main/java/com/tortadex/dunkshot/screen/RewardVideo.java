package com.tortadex.dunkshot.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tortadex.dunkshot.BasketBall;
import com.tortadex.dunkshot.Play;
import com.tortadex.dunkshot.gameutils.Cams;
import com.tortadex.dunkshot.gameutils.GameVars;

public class RewardVideo {

	/**
	 * Static, so the flags outlive any instance; ResultScreen.show clears isRewardShown, and the
	 * close button sets it and clears isRewardcalled.
	 */
	public static boolean isRewardcalled;
	public static boolean isRewardShown;
	
	private Stage stage;
	private Texture texturepanel, closeTexture, playTexture;
	
	public RewardVideo() {
		
		stage=new Stage();
		stage.getViewport().setCamera(Cams.pageCam);
		
		texturepanel=new Texture(Gdx.files.internal("rewardpannel.png"));
		Image imagepanel=new Image(texturepanel);
		// Centres the panel in the 800x480 world: x = 400 - width/2, y = 240 - height/2.
		imagepanel.setBounds(GameVars.page_width/2-imagepanel.getWidth()/2, GameVars.page_height/2-imagepanel.getHeight()/2, imagepanel.getWidth(), imagepanel.getHeight());
		stage.addActor(imagepanel);
		
		closeTexture=new Texture(Gdx.files.internal("close.png"));
		Image imageclose=new Image(closeTexture);
		// Puts the close button flush in the panel's top-right corner.
		imageclose.setBounds(imagepanel.getRight()-imageclose.getWidth(), imagepanel.getTop()-imageclose.getHeight(), imageclose.getWidth(), imageclose.getHeight());
		stage.addActor(imageclose);
		
		playTexture=new Texture(Gdx.files.internal("playbtn.png"));
		Image imagePlay=new Image(playTexture);
		// The play button is centred horizontally, directly below the panel's bottom edge.
		imagePlay.setBounds(GameVars.page_width/2-imagePlay.getWidth()/2, imagepanel.getY()-imagePlay.getHeight(), imagePlay.getWidth(), imagePlay.getHeight());
		stage.addActor(imagePlay);
		
		
		imageclose.addListener(new ClickListener()
		{
			
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("inside reward close ");
				isRewardShown=true;
				// Removes every actor, so later draw calls render nothing.
				stage.clear();
				isRewardcalled=false;
				return true;
			}
		});
		
		imagePlay.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				System.out.println("inside reward show  close ");
				BasketBall.myads.showRewardVideo();
				stage.clear();
				
				
				return true;
			}
		});
		
	}
	public void draw(float delta)
	{
		stage.draw();
		stage.act(delta);
	}
	
	/**
	 * Play.rewardReset runs first, then the screen is switched, so the new Play keeps the score
	 * and the balls the reward gave. The ad's callback calls this on the UI thread, so the work is
	 * handed to the render thread, which owns the GL context; there it also drops the panel flag
	 * that a frame running alongside the callback may have raised again.
	 */
	public static void continuePlaying()
	{
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				isRewardcalled = false;
				Play.rewardReset();
				((Game) Gdx.app.getApplicationListener()).setScreen(new Play());
			}
		});
	}
	
	public Stage getStage() {
		return stage;
	}

	public void dispose() {
		stage.dispose();
		texturepanel.dispose();
		closeTexture.dispose();
		playTexture.dispose();
	}
		
}
