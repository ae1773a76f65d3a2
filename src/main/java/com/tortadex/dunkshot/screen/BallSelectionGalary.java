/*
 * Lets the player cycle through six ball images with two arrow buttons, then choose one by tapping
 * the spinning ball. Tapping stores the ball's 1-based number in GameVars.active_ball and returns
 * to the menu. Everything lives in one Stage built in the constructor, which also takes over input
 * and uses the shared page camera. ballno indexes the ball on show: each arrow slides current off
 * screen, swaps it for a new Image entering from the other side, and slides that one in. hide
 * disposes the stage and textures, so a new instance is needed each time the screen is shown.
 */
package com.tortadex.dunkshot.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tortadex.dunkshot.BasketBall;
import com.tortadex.dunkshot.gameutils.Cams;
import com.tortadex.dunkshot.gameutils.GameVars;

public class BallSelectionGalary  extends ScreenAdapter {
	private Stage stage;
	private Sprite[] sprite;
	/**
	 * Index into sprite of the ball on show, kept in 0..5 by the arrow handlers.
	 */
	private int ballno = 0;
	private Actor current;
	/**
	 * One listener is shared by every Image that becomes current, so the ball chosen is whichever
	 * index ballno holds at the moment of the tap.
	 */
	private ClickListener clickAction;
	private Image leftArrow,rightArrow;
	private Texture bg, selecball, leftArrowTexture, rightArrowTexture;
	BallSelectionGalary(){
		stage = new Stage();
		
		
		// The stage takes all input as soon as the screen is constructed.
		Gdx.input.setInputProcessor(stage);
		stage.getViewport().setCamera(Cams.pageCam);
		
		BasketBall.myads.showhideBanner(true);
		
		clickAction = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Example: ballno 2 shows ball/3.png and stores 3, so active_ball counts from 1,
				// like the file names.
				GameVars.active_ball = (short) (ballno+1);
				((Game)Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
			}
		};
		
		bg = new Texture(Gdx.files.internal("ball/bg.jpg"));
		bg.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image temp = new Image(bg);
		temp.setPosition(0, 0);
		stage.addActor(temp);
		
		
		selecball = new Texture("ball/gal.png");
		temp = new Image(selecball);
		temp.setOrigin(temp.getWidth() / 2, temp.getHeight() / 2);
		temp.setPosition(242,385);
		
		// Grows by 0.02 over half a second and shrinks back over the next half, in a loop, so the
		// image pulses around its centre.
		temp.addAction(forever(new SequenceAction(scaleBy(0.02f, 0.02f, 0.5f),
				scaleBy(-0.02f, -0.02f, 0.5f))));
		stage.addActor(temp);
		
		   sprite = new Sprite[6];    //no of elements in an array
		   int j = 1;
		   // j runs one ahead of i, so sprite[i] holds ball/(i+1).png.
		   for( int i = 0; i<6;i++,j++){
				sprite[i] = new Sprite(new Texture(Gdx.files.internal("ball/"+j+".png"))); 
				sprite[i].getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		   }
		   current = new Image(sprite[ballno]);
		   current.setSize(150, 150);
		   current.setPosition(325, 160);
		current.setOrigin(current.getWidth() / 2, current.getHeight() / 2);
		// Spins one full turn every 4 seconds around the centre set just above.
		current.addAction(Actions.forever(rotateBy(360,4)));
		current.addListener(clickAction);
		stage.addActor(current);
		
		leftArrowTexture = new Texture(Gdx.files.internal("ball/left.png"));
		leftArrowTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		leftArrow = new Image(leftArrowTexture);
		leftArrow.setPosition(1000, 100);
		leftArrow.setOrigin(leftArrow.getWidth()/2, leftArrow.getHeight()/2);
		// Both arrows start off screen and swing into place over one second.
		leftArrow.addAction(Actions.moveTo(70, 150,1, Interpolation.swing));
		leftArrow.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Press feedback shrinks and regrows the arrow over 0.4 s, and only after that
				// does the ball start sliding away.
				leftArrow.addAction(new SequenceAction(
						Actions.scaleBy(-0.1f, -0.1f,0.2f),
						Actions.scaleBy(0.1f, 0.1f,0.2f),
						new RunnableAction(){
							@Override
							public void run() {
								// The ball leaves to the left, to x -250. Once there it is
								// removed, and an Image for the next index enters from x 900 on
								// the right.
								current.addAction(new SequenceAction(
									Actions.moveTo(-250, 160, 0.5f, Interpolation.swingOut), 
									new RunnableAction(){
										@Override
										public void run() {
											current.remove();
											ballno++;
											// Wraps forward: a press at index 5 gives 6, which
											// resets to 0.
											if(ballno==6)
												ballno = 0;
											current = new Image(sprite[ballno]);
										    current.setSize(150, 150);
										    current.setPosition(900, 160);
											current.setOrigin(current.getWidth() / 2, current.getHeight() / 2);
											// The forever rotation sits last in the sequence
											// because it never ends, so the ball starts spinning
											// only after it reaches x 325.
											current.addAction(Actions.sequence(
													Actions.delay(0.01f), 
													Actions.moveTo(325,160, 1f, Interpolation.swingOut), 
													Actions.forever(rotateBy(360,4))));
											current.addListener(clickAction);
											stage.addActor(current);
										}
									}
								
								));
							}
						}
				));
				return true;
			}
		});
		stage.addActor(leftArrow);
		
		
		rightArrowTexture = new Texture(Gdx.files.internal("ball/right.png"));
		rightArrowTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		rightArrow = new Image(rightArrowTexture);
		rightArrow.setPosition(-200, 10);
		rightArrow.setOrigin(rightArrow.getWidth()/2, rightArrow.getHeight()/2);
		rightArrow.addAction(Actions.moveTo(587, 150,1, Interpolation.swing));
		rightArrow.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				rightArrow.addAction(new SequenceAction(
						Actions.scaleBy(-0.1f, -0.1f,0.2f),
						Actions.scaleBy(0.1f, 0.1f,0.2f),
						new RunnableAction(){
							@Override
							public void run() {
								// Mirrors the left arrow: the ball leaves to the right, to x 900,
								// and the previous index enters from x -200.
								current.addAction(new SequenceAction(
									Actions.moveTo(900, 160, 0.5f,Interpolation.swingOut), 
									new RunnableAction(){
										@Override
										public void run() {
											current.remove();
											ballno--;
											// Wraps backward: a press at index 0 gives -1, which
											// resets to 5.
											if(ballno==-1)
												ballno = 5;
										 
											current = new Image(sprite[ballno]);
										    current.setSize(150, 150);
										    current.setPosition(-200, 160);
											current.setOrigin(current.getWidth() / 2, current.getHeight() / 2);
											current.addAction(Actions.sequence(
													Actions.delay(0.01f), 
													Actions.moveTo(325,160, 1f, Interpolation.swingOut), 
													Actions.forever(rotateBy(360,4))));
											current.addListener(clickAction);
											stage.addActor(current);
										}
									}
								
								));
							}
						}
				));
				return true;
			}
		});
		stage.addActor(rightArrow);
		
		
		stage.addListener(new ClickListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				
				// Back or Delete returns to the menu. Returning true marks every key as handled,
				// including all others.
				if(keycode == Keys.BACK || keycode == Keys.DEL){
					((Game)Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
				}
				return true;
			}
		});
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT
				| (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));
		// Because draw runs before act, the changes made by actions show on the next frame.
		stage.draw();
		stage.act(delta);
	}
	@Override
	public void hide() {
		// Disposing the stage does not free the textures its Images use, so each one is disposed
		// here. The ball textures can be reached only through their sprites.
		stage.dispose();
		for (Sprite ball : sprite)
			ball.getTexture().dispose();
		bg.dispose();
		selecball.dispose();
		leftArrowTexture.dispose();
		rightArrowTexture.dispose();
	}
}
