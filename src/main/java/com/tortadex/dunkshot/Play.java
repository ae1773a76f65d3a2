/*
 * Runs one round of play. It holds a Box2D world with ground, hoop and the active ball, a list of
 * earlier balls still bouncing, the HUD, cheers and the help page. Each frame updates and draws
 * the balls and then checks the static colided flag. If balls remain, the landed ball joins the
 * bounced list and a new one is spawned at the shot start; otherwise the reward offer or the
 * result screen follows. Much of the round's state sits in static fields shared with the gesture,
 * contact and HUD classes, and reset and rewardReset set it back. While the help page shows, input
 * goes to this class alone; after that a gesture detector gets it first.
 */
package com.tortadex.dunkshot;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.tortadex.dunkshot.gameutils.BallGesture;
import com.tortadex.dunkshot.gameutils.Cams;
import com.tortadex.dunkshot.gameutils.Cheers;
import com.tortadex.dunkshot.gameutils.ContactManager;
import com.tortadex.dunkshot.gameutils.GameVars;
import com.tortadex.dunkshot.phyutils.ProjectileEquation;
import com.tortadex.dunkshot.playobjects.Ball;
import com.tortadex.dunkshot.playobjects.GameHud;
import com.tortadex.dunkshot.playobjects.Ground;
import com.tortadex.dunkshot.playobjects.Hoop;
import com.tortadex.dunkshot.playobjects.TapHand;
import com.tortadex.dunkshot.screen.MenuScreen;
import com.tortadex.dunkshot.screen.ResultScreen;
import com.tortadex.dunkshot.screen.RewardVideo;

public class Play extends ScreenAdapter implements InputProcessor {


    public static boolean scoreadded = false;
    public static boolean collission_pole = false;
    public static boolean colided = false;
    public static boolean combo_on = false;
    public TapHand taphand;
    public Ground ground;
    public Ball ball;
    public static boolean notcleanBasket = false;
    public static boolean playpage = false;
    private GameHud gameHud;
    private RewardVideo rewardVideo;
    /**
     * Balls from finished shots, kept so they go on moving and drawing until flagged for removal.
     * Each frame only the last one is checked.
     */
    private Array<Ball> bounced_ball = new Array<Ball>();
    private SpriteBatch sb = new SpriteBatch();
    private Hoop hoop;
    /**
     * Frame time not yet spent, carried from one frame to the next for the physics loop.
     */
    private float accumulator;
    private World world;
    private SpriteBatch page_batch;
    private static Cheers cheers;

    public Play() {
        // sb draws in the box2d camera's units and page_batch in the page camera's, so balls and
        // hoop parts use different coordinate systems.
        sb.setProjectionMatrix(Cams.box2dCam.combined);
        taphand = new TapHand();
        page_batch = new SpriteBatch();
        page_batch.setProjectionMatrix(Cams.pageCam.combined);
        // The world is created first because the ground, ball and hoop build their bodies in it.
        world = new World(GameVars.world_gravity, true);
        world.setContinuousPhysics(false);
        ground = new Ground(world);
        ball = new Ball(world);
        hoop = new Hoop(world);
        cheers = new Cheers(this);
        if (GameVars.sound)
            BasketBall.gameSound.getMusic("bgm").play();

        gameHud = new GameHud();
    }

    @Override
    public void show() {
        playpage = true;
        if (GameVars.is_help) {
            // While help shows, only this class receives input, so the first touchUp can swap in
            // gesture handling.
            Gdx.input.setInputProcessor(null);
            Gdx.input.setInputProcessor(this);
        } else {
            // The gesture detector sees each event first, and this class gets what it leaves
            // unhandled, such as the back key.
            Gdx.input.setInputProcessor(
                    new InputMultiplexer(
                            new GestureDetector(
                                    new BallGesture(
                                            Play.this
                                    )
                            ), this
                    )
            );
            if (GameVars.sound) {
                BasketBall.gameSound.getSound("whistle").play();
            }
        }
        // The contact listener is given this screen, so contacts can act on its ball and flags.
        world.setContactListener(new ContactManager(this));
        // The back key is caught so keyDown can go to the menu instead of the system leaving the
        // app.
        Gdx.input.setCatchBackKey(true);
        // Shot counters start fresh each time the screen is shown.
        GameVars.time_to_drag = 10;
        GameVars.no_of_ball_fired = 0;
        GameVars.tragectory_actorCount = 3;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));

        ball.update();
        for (Ball b : bounced_ball)
            b.update();

        ground.draw();
        page_batch.begin();
        hoop.drawBack(page_batch);
        page_batch.end();
        gameHud.draw();
        sb.begin();


        // A landing is handled only while the world is outside a step, because a new Ball body is
        // created here and Box2D refuses new bodies during a step.
        if (!GameVars.gameOverbool && colided && !world.isLocked()) {

            if (GameHud.no_of_balls > 0) {
                colided = false;
                // Rim and board contacts belong to the shot that ended, scored or not.
                notcleanBasket = false;
                collission_pole = false;
                ball.colided = true;
                bounced_ball.add(ball);
                ball = new Ball(world);
                if (GameVars.combo_count > 0)
                    GameVars.fireball = GameVars.combo_count % 10 == 0;
                if (GameVars.sound)
                    BasketBall.gameSound.getSound("whistle").play();
                // The trajectory starts from the new ball's body position.
                ProjectileEquation.startPoint.x = ball.getBallBody().getPosition().x;
                ProjectileEquation.startPoint.y = ball.getBallBody().getPosition().y;
                BallGesture.touch = true;
                // combo_on marks that the finished shot kept the combo and is used up here; a shot
                // without it drops the count to zero. For example, a count of 3 with combo_on true
                // stays 3, and combo_on turns false.
                if (combo_on)
                    combo_on = false;
                else
                    GameVars.combo_count = 0;
            } else {

                // Out of balls, the reward offer comes once; after it has been shown, the next
                // landing ends the game. The panel is built once, and again only after its play
                // button has cleared it.
                if (!RewardVideo.isRewardShown) {
                    if (rewardVideo == null || rewardVideo.getStage().getActors().isEmpty()) {
                        if (rewardVideo != null)
                            rewardVideo.dispose();
                        rewardVideo = new RewardVideo();
                        // Input goes to the panel's stage, so ball gestures stop while the offer
                        // is up.
                        Gdx.input.setInputProcessor(rewardVideo.getStage());
                    }
                    RewardVideo.isRewardcalled = true;
                } else {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new ResultScreen());
                    colided = false;
                    GameVars.gameOverbool = true;
                    BallGesture.touch = true;
                }
            }
        }

        for (Ball b : bounced_ball)
            b.drawBody(sb);
        ball.drawBody(sb);
        sb.end();
        cheers.draw(delta);
        page_batch.begin();
        hoop.drawFront(page_batch);
        if (TapHand.visible)
            taphand.draw(page_batch);
        page_batch.end();
        // step the physics world with a fixed time step
        accumulator += delta;

        // Steps run while the accumulator is at least this frame's delta, and each step takes
        // GameVars.TIME_STEP from it. The step itself uses a fixed 0.038333334 seconds with 6
        // velocity and 2 position iterations.
        while (accumulator >= delta) {
            world.step(0.038333334f, 6, 2);
            accumulator -= GameVars.TIME_STEP;
        }

        // At most one body is removed per frame: the newest bounced ball, after the step loop so
        // the world is unlocked. The body leaves the world before the Ball wrapper is disposed.
        if (bounced_ball.size >= 1) {
            if (bounced_ball.get(bounced_ball.size - 1).remove) {
                world.destroyBody(bounced_ball.get(bounced_ball.size - 1).getBallBody());
                bounced_ball.get(bounced_ball.size - 1).dispose();
                bounced_ball.removeIndex(bounced_ball.size - 1);
            }
        }

        // Drawn after the game so the offer panel sits on top.
        if (RewardVideo.isRewardcalled)
            rewardVideo.draw(delta);

        // The help page is drawn last, over everything else.
        if (GameVars.is_help) {
            page_batch.begin();
            GameVars.help_page.draw(page_batch);
            page_batch.end();
        }
    }


    /**
     * The frame that ends the game sets the result screen halfway through render, so the world,
     * batches and what they hold are freed at the start of the next frame.
     */
    @Override
    public void hide() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                dispose();
            }
        });
    }

    @Override
    public void dispose() {
        // Balls are disposed before the world that owns their bodies.
        ball.dispose();
        for (Ball b : bounced_ball)
            b.dispose();
        if (rewardVideo != null)
            rewardVideo.dispose();
        ground.dispose();
        gameHud.dispose();
        world.dispose();
        sb.dispose();
        page_batch.dispose();
    }

    /**
     * Full reset for leaving a round: it clears the score, stops the music, shows the hand again
     * and swaps the background, so a bg_no of 1 becomes 0 and any other value becomes 1.
     */
    public static void reset() {
        GameHud.resetScoreBoard();
        if (BasketBall.gameSound.getMusic("bgm").isPlaying())
            BasketBall.gameSound.getMusic("bgm").stop();
        notcleanBasket = false;
        scoreadded = false;
        collission_pole = false;
        combo_on = false;
        colided = false;
        BallGesture.touch = true;
        Hoop.front_hoopsprite = false;
        GameVars.bg_no = (GameVars.bg_no == 1) ? 0 : 1;
        GameVars.ballno = 1;
        GameVars.combo_count = 0;
        GameVars.gameOverbool = false;
        GameVars.clean = false;
        GameVars.fireball = false;
        playpage = false;
        TapHand.visible=true;
    }

    /**
     * Like reset, but it keeps the score, music and background, turns help off and hides the hand,
     * so a round can resume after a reward.
     */
    public static void rewardReset() {
        notcleanBasket = false;
        scoreadded = false;
        collission_pole = false;
        combo_on = false;
        colided = false;
        BallGesture.touch = true;
        Hoop.front_hoopsprite = false;
        GameVars.ballno = 1;
        GameVars.combo_count = 0;
        GameVars.gameOverbool = false;
        GameVars.clean = false;
        GameVars.fireball = false;
        playpage = false;
        GameVars.is_help =false;
        TapHand.visible=false;
    }


    @Override
    public boolean keyDown(int keycode) {
        // setScreen has already hidden this screen, posting its dispose, before reset clears the
        // shared flags. Every other key is also reported as handled.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.DEL) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
            reset();
            return true;
        }

        return true;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        System.out.println("inside touch down");
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // The first release while help shows swaps in gesture input, plays the whistle and closes
        // the help page.
        if (GameVars.is_help) {
            Gdx.input.setInputProcessor(
                    new InputMultiplexer(
                            new GestureDetector(
                                    new BallGesture(
                                            Play.this
                                    )
                            ), this
                    )
            );
            if (GameVars.sound) {
                BasketBall.gameSound.getSound("whistle").play();
            }
            GameVars.is_help = false;
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
