/*
 * Draws the touch hint (a backdrop, a wave animation and a hand) only while the shared static
 * visible flag is true, and advances the wave only on frames where it is drawn.
 */
package com.tortadex.dunkshot.playobjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.tortadex.dunkshot.gameutils.GameVars;

public class TapHand {
	public static boolean visible = true;
	
	public void draw(Batch batch){
		if(visible){
			batch.draw(GameVars.touchherebg, 2,0);
			batch.draw(GameVars.tapwaveamn.getFrame(), 250,300);
			batch.draw(GameVars.taphand, 290, 282);
			GameVars.tapwaveamn.update(Gdx.graphics.getDeltaTime());
		}
	}
	
}
