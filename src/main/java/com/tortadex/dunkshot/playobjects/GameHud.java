/*
 * Shows the score, the drag countdown and the remaining balls as three labels over a scoreboard
 * image in a scene2d stage. Those values live in static fields, so game objects such as Ball
 * change them directly, and draw copies them into the labels each frame. resetScoreBoard restores
 * the starting values for a new game.
 */
package com.tortadex.dunkshot.playobjects;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.tortadex.dunkshot.gameutils.Cams;
import com.tortadex.dunkshot.gameutils.GameVars;

public class GameHud {
    //hud variables
    public static int Score;
    private Stage stage;
    private Label scoreLabel;
    private Label timeLabel;
    private Label ballLabel;

    // game variables
    public static int no_of_balls = 10;
    /**
     * Read from GameVars.time_to_drag once, when the class loads. Later changes come from Ball and
     * resetScoreBoard.
     */
    public static int time = GameVars.time_to_drag;
    public static boolean hitintime = true;
    public GameHud()
    {
        stage = new Stage(new StretchViewport(GameVars.page_width,40));
        // The viewport uses the shared page camera, so the fixed label positions below are in that
        // camera's coordinates.
        stage.getViewport().setCamera(Cams.pageCam);
        Image scoreBoard = new Image(GameVars.scoreboardSprite);
        scoreBoard.setPosition(0,GameVars.page_height-scoreBoard.getHeight());
        stage.addActor(scoreBoard);
        Label.LabelStyle myLabelStyle = new Label.LabelStyle();
        myLabelStyle.font = GameVars.scoreFont;
        scoreLabel =new  Label("",myLabelStyle);
        scoreLabel.setPosition(120,492);
        scoreLabel.setText(Score+"");
        stage.addActor(scoreLabel);
        timeLabel =new  Label("",myLabelStyle);
        timeLabel.setPosition(430, 492);
        timeLabel.setText(time + "");
        stage.addActor(timeLabel);
        ballLabel =new  Label("",myLabelStyle);
        ballLabel.setPosition(730, 492);
        ballLabel.setText(no_of_balls + "");
        stage.addActor(ballLabel);

    }

    public  void draw()
    {
        // The stage is drawn before the label text is refreshed, so new values appear on the next
        // frame.
        stage.draw();
        stage.act();
        scoreLabel.setText(Score+"");
        timeLabel.setText(time+"");
        ballLabel.setText(no_of_balls+"");
    }
    public void dispose()
    {
        stage.dispose();
    }
    public static void  resetScoreBoard()
    {
        // Resets only the ball count, the countdown and the score, and leaves hitintime as it is.
        no_of_balls = 10;
        time = GameVars.time_to_drag;
        Score = 0;
    }
}
