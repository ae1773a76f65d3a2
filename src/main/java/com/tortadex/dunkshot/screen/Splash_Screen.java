/*
 * Loading screen: seven 50-pixel letter tiles fly in from the right, pause, and fly out to the
 * left in a staggered wave that restarts whenever every letter has finished. On its first frame it
 * starts GameVars.initiate. It moves to MenuScreen once at least 8 seconds have passed since
 * construction and GameVars.loaded is true.
 */
package com.tortadex.dunkshot.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.tortadex.dunkshot.gameutils.Cams;
import com.tortadex.dunkshot.gameutils.GameVars;

public class Splash_Screen  extends ScreenAdapter{
	
	private Image[] img=new Image[7];
	private Sprite[] text=new Sprite[7];
	
	/**
	 * index and startX double as load_action's loop counters, and targetX and exitX hold the
	 * current letter's stops.
	 */
	int index , targetX,exitX,startX;
	float delaytime=0,arrivingtime=0;
	private boolean firstFrame=true;
	private Stage stage=new Stage();
	private long start_time;
	
	public Splash_Screen() {
		
		stage.getViewport().setCamera(Cams.pageCam);
		loadText();
		start_time=System.currentTimeMillis();
		
	
		int x=GameVars.page_width;
		// Places the letters in a row past the right edge, 52 units apart; load_action repositions
		// them anyway.
		for( int index=0;index<img.length;index++){
				
			img[index]=new Image(text[index]);
			img[index].setPosition(x,5);
			stage.addActor(img[index]);
			x+=52;
		}
	
		load_action();
	}

	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(0,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.getBatch().begin();
		GameVars.main_n_setting_bg.draw(stage.getBatch());
		stage.getBatch().end();
		stage.draw();
		stage.act(delta);
		update();
		
		// start loading the game assets once, on the first frame
		if (firstFrame){
			GameVars.initiate();
		}
		firstFrame=false;
		
		// Both conditions are checked on every frame, so a slow load keeps the splash up past 8 s.
		if(start_time+8000<System.currentTimeMillis()&&GameVars.loaded){
			((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
				
		}
	}
	
	@Override
	public void hide() {
		stage.dispose();
		// All seven sprites share the one texture from loadText, so disposing text[0]'s texture
		// frees it for every letter.
		text[0].getTexture().dispose();
	}

	private void update() {
		// restart the letter animation when no action is left running
		int countActions=0;
		Array<Actor> actors=stage.getActors();
		for(Actor actor:actors){
			countActions+=actor.getActions().size;
		}
		
		// Each letter holds one sequence, removed when done; a count of 0 means the last and
		// slowest letter has finished too.
		if(countActions==0){
			load_action();
		}
	}
	
	private void loadText() {
		Texture texture= new Texture(Gdx.files.internal("splash/loading.png"));
		// Cuts the sheet into 50x50 tiles; only the first row is used, and it must hold at least
		// seven tiles.
		TextureRegion [][] regions= TextureRegion.split(texture,50,50);
		TextureRegion [] chars=regions[0];
		
		for(int i=0;i<7;i++){
			
			text[i]=new Sprite(chars[i]);
			text[i].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		}
		
	}

	private void load_action(){
		
		arrivingtime=1.5f;
		delaytime=0.01f;
		
		index=0;targetX=216+52;exitX=-364;
			
		// Each letter starts 52 units right of the last and gets a later arrival and a longer
		// pause; for example, letter 6 starts at page_width+312, reaches x 580 after 2.04 s, waits
		// 0.43 s, then exits to x -52 in 1 s.
		for( startX=GameVars.page_width;index<7;startX+=52){
			
			img[index].setPosition(startX,150);
			img[index].addAction(sequence(
					moveTo(targetX, 150,arrivingtime,Interpolation.swingOut),
					delay(delaytime),moveTo(exitX, 150, 1,Interpolation.sineOut)));
			
			arrivingtime+=0.09f;
			index++;
			
			targetX+=52;
			exitX+=52;
			delaytime+=0.07f;
		
		}
		
	}
	
	

}
