/*
 * Popups are built as scene2d Images and Groups with timed Actions and then added to the shared
 * stage; draw renders them and runs their actions each frame. addComboImages spells out the combo
 * count in digit images beside the ball. addPlusOne and addPlusTwo show the score gain with an
 * extra banner, and addTimeup raises the time-up image. Positions are in pageCam units.
 */
package com.tortadex.dunkshot.gameutils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.tortadex.dunkshot.Play;

import java.util.Random;

/**
 * Combo and score popups drawn on one static Stage using pageCam. Constructing a new Cheers
 * replaces, and frees, the stage that all static methods add to.
 */
public class Cheers {

    private static Stage stage;
    public static Play play;

    /**
     * Must run before any static method is called, because stage starts null; the previous stage
     * is disposed so only one stays live.
     */
    public Cheers(Play play){
        Cheers.play = play;
        if (stage != null)
            stage.dispose();
        stage = new Stage();
        stage.getViewport().setCamera(Cams.pageCam);

    }

    public void draw(float delta) {

        // Draws first, then advances the actions by the Stage's own frame delta in stage.act(), so
        // their changes show on the next draw.
        stage.draw();
        stage.act();

    }


    public static void addComboImages() {

        // Counts of zero or less add nothing.
        if (GameVars.combo_count > 0) {

            String values = Integer.toString(GameVars.combo_count);
            Group group = new Group();
            // Projects the ball's world position to screen pixels with box2dCam and back through
            // pageCam to get its page x.
            float ballPageX = Cams.pageCam.unproject(Cams.box2dCam.project(new Vector3 (play.ball.getBallBody().getPosition().x
                    ,play.ball.getBallBody().getPosition().y, 0))).x;

            // Layouts exist for one to three digits; a longer count matches no case, and an empty
            // group is added.
            switch (values.length()) {

                case 1:


                    group.setSize(232, 100);

                    // getNumericValue turns the digit character into 0-9, which indexes
                    // cheer_numbers.
                    Image one_num = new Image(GameVars.cheer_numbers[Character.getNumericValue(values.charAt(0))]);
                    one_num.setPosition(0, 5);
                    group.addActor(one_num);

                    // Picks one of the first two ballCombo images at random.
                    Image ball = new Image(GameVars.ballCombo[new Random().nextInt(2)]);
                    ball.setPosition(54, 0);
                    group.addActor(ball);



                    // A ball in the left half puts the text to its right: ballPageX 250 places the
                    // group at x 350, and it rises from y -310 to 200 over 2 seconds with a swing
                    // ease, then fades for 1 second.
                    if (ballPageX <= 400) {

                        float xPos = ballPageX + 100;
                        group.setPosition(xPos, -310);

                        group.addAction(Actions.sequence(Actions.moveTo(xPos, 200, 2,
                                        Interpolation.swing), Actions.fadeOut(1)));

                    } else {

                        // On the right half the text sits left of the ball; for ballPageX 600 it
                        // starts at x 268 and ends at 278.
                        group.setPosition(ballPageX - 332, -310);
                        group.addAction(Actions.sequence(Actions.moveTo(ballPageX - 322, 200,
                                2, Interpolation.swing), Actions.fadeOut(1)));

                    }


                    break;
                case 2:

                    group.setSize(322, 100);

                    Image two_num1 = new Image(GameVars.cheer_numbers[Character.getNumericValue(values.charAt(0))]);
                    two_num1.setPosition(0, 5);
                    group.addActor(two_num1);

                    Image two_num2 = new Image(GameVars.cheer_numbers[Character.getNumericValue(values.charAt(1))]);
                    two_num2.setPosition(60, 5);
                    group.addActor(two_num2);

                    Image ball2 = new Image(GameVars.ballCombo[new Random().nextInt(2)]);
                    ball2.setPosition(135, 0);
                    group.addActor(ball2);

                    if (ballPageX <= 400) {

                        float xPos = ballPageX + 100;
                        group.setPosition(xPos, -310);

                        group.addAction(Actions.sequence(Actions.moveTo(xPos, 200,
                                2, Interpolation.swing), Actions.fadeOut(1)));

                    } else {

                        // Two digits are wider, so the offset grows to 432: ballPageX 600 gives x
                        // 168.
                        float xPos = ballPageX - 432;
                        group.setPosition(xPos, -310);
                        group.addAction(Actions.sequence(Actions.moveTo(xPos, 200,
                                2, Interpolation.swing), Actions.fadeOut(1)));

                    }


                    break;
                case 3:

                    group.setSize(322, 100);

                    Image three_num1 = new Image(GameVars.cheer_numbers[Character.getNumericValue(values.charAt(0))]);
                    three_num1.setPosition(0, 5);
                    group.addActor(three_num1);

                    Image three_num2 = new Image(GameVars.cheer_numbers[Character.getNumericValue(values.charAt(1))]);
                    three_num2.setPosition(60, 5);
                    group.addActor(three_num2);

                    Image three_num3 = new Image(GameVars.cheer_numbers[Character.getNumericValue(values.charAt(2))]);
                    three_num3.setPosition(136, 5);
                    group.addActor(three_num3);

                    Image ball3 = new Image(GameVars.ballCombo[new Random().nextInt(2)]);
                    ball3.setPosition(210, 0);
                    group.addActor(ball3);

                    // Three-digit combos always use the fixed x of 280, whatever the ball's
                    // position.
                    group.setPosition(280, -310);
                    group.addAction(Actions.sequence(Actions.moveTo(280, 200,
                            2, Interpolation.swing), Actions.fadeOut(1)));

                    break;
            }

            stage.addActor(group);
        }
    }

    public static void addPlusOne(){

        Image plusOne = new Image(GameVars.plusone);
        plusOne.setPosition(88, 290);
        // Moves up 120 units while fading over the same second, in parallel.
        plusOne.addAction(Actions.parallel(Actions.moveTo(88, 410,
                1), Actions.fadeOut(1)));
        stage.addActor(plusOne);



        // The banner appears on every fifth combo: 5, 10, 15 and so on.
        if(GameVars.combo_count > 0 && GameVars.combo_count % 5 == 0) {

            Image sweet = new Image(GameVars.sweet);
            sweet.setPosition(140, 240);
            // Centering the origin makes the scale-up from 0 grow from the middle; the scale
            // finishes at 0.4 s, while the move to y 400 and the fade run to 1.1 s and 1.2 s.
            sweet.setOrigin(sweet.getWidth() / 2, sweet.getHeight() / 2);
            sweet.addAction(Actions.sequence(Actions.sequence
                    (Actions.scaleTo(0, 0),
                    Actions.parallel(Actions.scaleTo(1, 1, .4f,
                            Interpolation.swing), Actions.moveTo
                            (140, 400, 1.1f),
                            Actions.fadeOut(1.2f)))));


            stage.addActor(sweet);

        }
    }

    public static void addPlusTwo(){

        Image plusTwo = new Image(GameVars.plustwo);
        plusTwo.setPosition(88, 290);
        plusTwo.addAction(Actions.parallel(Actions.moveTo(88, 410,
                1), Actions.fadeOut(1)));
        stage.addActor(plusTwo);

        // Unlike in addPlusOne, the banner here shows on every call.
        Image awesome = new Image(GameVars.awesome);
        awesome.setPosition(140, 220);
        awesome.setOrigin(awesome.getWidth()/2, awesome.getHeight()/2);
        awesome.addAction(Actions.sequence(Actions.sequence
                (Actions.scaleTo(0, 0),
                Actions.parallel(Actions.scaleTo(1, 1, .4f,
                        Interpolation.swing), Actions.moveTo
                        (140, 400, 1.1f),
                        Actions.fadeOut(1.2f)))));


        stage.addActor(awesome);

    }

    public static void addTimeup() {

        // Prints the time_up image's alpha to standard output before showing it.
        System.out.println(GameVars.time_up.getColor().a);

        Image timeUp = new Image(GameVars.time_up);
        timeUp.setPosition(165, -200);
        // The fade ends 0.3 seconds after the rise to y 300 stops.
        timeUp.addAction(Actions.parallel(Actions.moveTo(165, 300, 1),
                Actions.fadeOut(1.3f)));
        stage.addActor(timeUp);

    }
}
