/*
 * Holds the game's shared constants, tuning values and loaded assets as static fields that other
 * classes read directly. init_splash loads the splash background on its own. initiate then runs
 * the loaders in a fixed order: point grids, animations, atlases, textures, fonts and cheers, and
 * last the sound content assigned to BasketBall.gameSound. It sets loaded only after all of them
 * return. The asset loaders read Gdx.files and create Textures, so they need a running libGDX
 * context.
 */
package com.tortadex.dunkshot.gameutils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.tortadex.dunkshot.BasketBall;

import java.util.Vector;

public abstract class GameVars {

	// World variables
	public final static Vector2 world_gravity = new Vector2(0, -10);
	public final static float TIME_STEP = 1 / 60f;

	// Main menu variables

	public static Texture title;
	public static Texture play_button;
	public static Texture mainBgTexture;
	public static Texture soundTexture, soundOffTexture, rateTexture, galleryTexture,
			privacyTexture;

	/**
	 * Set to true only as the last step of initiate, so it stays false if any loader throws.
	 */
	public static boolean loaded = false;

	// Ball textures

	public static TextureAtlas ballAtlas;

	public static Sprite gameOver_Sprite, gameover_tryButton,
			gameover_leaderboard, gameover_homebutton;

	public static BitmapFont scoreFont, gameOverFont;

	// Time the user has to drag the ball

	public static int time_to_drag = 10;

	// ground variables
	public static Sprite right_pole_sprite;

	// Trajectory dot count
	public static float tragectory_actorCount = 3.0f;

	/**
	 * Final fixes only the references. Both vectors are filled by initiate and never cleared here,
	 * so a second call to initiate appends a second copy of each grid.
	 */
	public static final Vector<Vector2> rightballPoints = new Vector<Vector2>();
	public static final Vector<Vector2> wordPoints = new Vector<Vector2>();
	public static Sprite taphand, touchherebg;
	public static Sprite scoreboardSprite;

	// Page width and height
	public final static int page_width = 800;
	public final static int page_height = 480;

	/**
	 * These are Box2D units, set against the 800x480 page. 800/48 is about 16.7 pixels per unit
	 * and 480/28 is about 17.1, so the two axes do not scale equally.
	 */
	public final static float world_width = 48;
	public final static float world_height = 28;
	/**
	 * Kept by hand at twice ball_radius, so change both together.
	 */
	public final static float ball_size = 2.4f;
	public final static float ball_radius = 1.2f;
	public static int ballno = 1;

	// Background for right side ground
	public static Sprite[] rightgroundImg = new Sprite[2];
	public static int bg_no = 0;

	/**
	 * Uses the same bit as Box2D's default category. That bit is not in the 0x0002 mask that
	 * ContactManager gives the ball after it leaves the ground or the wall.
	 */
	public static short active_ball = 0x0001;

	// Number of balls fired
	public static int no_of_ball_fired = 0;

	// Game over state
	public static boolean gameOverbool = false;
	public static boolean clean = false;

	// Sprites for cheers shown on screen
	public static Sprite[] ballCombo = new Sprite[2];
	public static Sprite sweet, awesome, plusone, plustwo;
	public static Sprite[] cheer_numbers = new Sprite[10];

	// Animations
	public static Animation glow_animation, hoopFrontAnimation, hoopBackAnimation,
			tapwaveamn, fireballAnimation;
	public static int combo_count = 0;
	public static boolean fireball;

	public static boolean warningsound = false;

	// Sound on/off
	public static boolean sound = true;

	// splash variables
	public static Sprite main_n_setting_bg;

	// Help in page
	public static Sprite help_page, time_up;
	public static boolean is_help = true;

	public static void init_splash() {
		// Makes a Texture separate from mainBgTexture, though loadmainScreenResourses later loads
		// the same file, so the image is held twice once both have run.
		Texture temp = new Texture(Gdx.files.internal("main/bg.jpg"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		main_n_setting_bg = new Sprite(temp);
		main_n_setting_bg.setPosition(0, 0);
	}

	/**
	 * load_sound_n_bgm creates BasketBall.gameSound, so the sound calls in ContactManager need
	 * this to have run first. Calling it again reloads every asset and re-appends both point
	 * grids.
	 */
	public static void initiate() {
		calculatePoints();
		loadAnimation();
		loadScreenWordsPoints();
		loadTexureAtlas();
		loadmainScreenResourses();
		loadPlaypageresources();
		loadCheersContent();
		load_newresources();
		load_gameoverRes();
		load_sound_n_bgm();
		loaded = true;
	}

	private static void load_newresources() {
		Texture temp = new Texture(Gdx.files.internal("main/help_in.png"));
		help_page = new Sprite(temp);
		help_page.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		help_page.setPosition(0, 0);

		// Unlike help_page, time_up gets no position here.
		temp = new Texture(Gdx.files.internal("main/timeup.png"));
		time_up = new Sprite(temp);
		time_up.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

	}

	private static void load_gameoverRes() {

		// The font's page texture also gets linear filtering, like every other texture loaded
		// here.
		gameOverFont = new BitmapFont(Gdx.files.internal("gameover/finalscore-export.fnt"));
		gameOverFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		Texture temp = new Texture(Gdx.files.internal("gameover/gameover.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		gameOver_Sprite = new Sprite(temp);

		temp = new Texture(Gdx.files.internal("gameover/retry_btn.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		gameover_tryButton = new Sprite(temp);

		temp = new Texture(Gdx.files.internal("gameover/menu_btn.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		gameover_homebutton = new Sprite(temp);

		temp = new Texture(Gdx.files.internal("gameover/global_btn.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		gameover_leaderboard = new Sprite(temp);

	}

	private static void loadPlaypageresources() {

		Texture temp = new Texture(Gdx.files.internal("h/board.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		right_pole_sprite = new Sprite(temp);
		right_pole_sprite.setPosition(-20, 290);

		temp = new Texture(Gdx.files.internal("ground/scoreboard.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		scoreboardSprite = new Sprite(temp);

		temp = new Texture(Gdx.files.internal("hand/righthand.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		taphand = new Sprite(temp);

		temp = new Texture(Gdx.files.internal("hand/touchhere.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		touchherebg = new Sprite(temp);

		scoreFont = new BitmapFont(Gdx.files.internal("ground/score-export.fnt"));
		scoreFont.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

	}

	/**
	 * Fills rightballPoints row by row in world units. y takes 8, 9.8, 11.6, 13.4, 15.2, 17.0 and
	 * 18.8, which is seven rows. x runs from 15 to 36.6 in steps of 1.8, which is thirteen
	 * columns, so the grid holds 91 points. The float steps gather rounding error, but the last
	 * value in each loop sits about 0.2 below its bound, so the counts hold.
	 */
	private static void calculatePoints() {

		for (float j = 8; j < 19; j = j + 1.8f) {
			for (float i = 15; i < 37; i = i + 1.8f) {
				rightballPoints.add(new Vector2(i, j));
			}
		}

	}

	private static void loadAnimation() {
		Texture temp = new Texture(
				Gdx.files.internal("ball/glowanimation.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Each animation uses the first row of its sprite sheet
		TextureRegion[][] tmp = TextureRegion.split(temp, 86, 86);
		glow_animation = new Animation(tmp[0], 0.04f);

		temp = new Texture(Gdx.files.internal("h/f11.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		tmp = TextureRegion.split(temp, 100, 100);
		hoopFrontAnimation = new Animation(tmp[0], 0.04f);

		temp = new Texture(Gdx.files.internal("h/b11.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		tmp = TextureRegion.split(temp, 100, 100);
		hoopBackAnimation = new Animation(tmp[0], 0.04f);

		temp = new Texture(Gdx.files.internal("hand/tap.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		tmp = TextureRegion.split(temp, 100, 100);
		tapwaveamn = new Animation(tmp[0], 0.04f);

		temp = new Texture(Gdx.files.internal("fff.png"));
		temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// The fireball sheet uses 81x106 tiles and passes 0.05f, where the other four animations
		// pass 0.04f.
		tmp = TextureRegion.split(temp, 81, 106);
		fireballAnimation = new Animation(tmp[0], 0.05f);

	}

	private static void loadCheersContent() {

		TextureAtlas temp = new TextureAtlas(
				Gdx.files.internal("cheers/cheer_content.pack"));

		// The atlas regions must be named "0" to "9". createSprite returns null for a missing
		// name, and the getTexture call that follows would then throw.
		for (int i = 0; i < cheer_numbers.length; i++) {
			cheer_numbers[i] = temp.createSprite(i + "");
			cheer_numbers[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}

		ballCombo[0] = temp.createSprite("combo1");
		ballCombo[0].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		ballCombo[1] = temp.createSprite("combo2");
		ballCombo[1].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		sweet = temp.createSprite("sweet");
		sweet.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		awesome = temp.createSprite("awesome");
		awesome.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		plusone = temp.createSprite("plusone");
		plusone.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		plustwo = temp.createSprite("plustwo");
		plustwo.getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

	}

	private static void loadScreenWordsPoints() {

		// Builds a grid in page pixels. y runs from 100 to 340 in steps of 20, which is 13 rows,
		// and x from 150 to 440 in steps of 10, which is 30 columns, giving 390 points. The
		// whole-number steps keep the float values exact.
		for (float j = 100; j < 350; j = j + 20) {
			for (float i = 150; i < 450; i = i + 10) {
				wordPoints.add(new Vector2(i, j));
			}
		}
	}

	private static void loadmainScreenResourses() {

		title = new Texture(Gdx.files.internal("main/title.png"));
		title.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		play_button = new Texture(Gdx.files.internal("main/play.png"));
		play_button.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		mainBgTexture = new Texture(Gdx.files.internal("main/bg.jpg"));
		mainBgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		rateTexture = new Texture(Gdx.files.internal("main/like.png"));
		rateTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		privacyTexture = new Texture(Gdx.files.internal("main/privacy.png"));
		privacyTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		galleryTexture = new Texture(Gdx.files.internal("main/balls.png"));
		galleryTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		soundTexture = new Texture(Gdx.files.internal("main/soundOn.png"));
		soundTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		soundOffTexture = new Texture(Gdx.files.internal("main/soundoff.png"));
		soundOffTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Both backgrounds are stretched to the full 800x480 page, whatever size the image file
		// is.
		rightgroundImg[0] = new Sprite(new Texture(
				Gdx.files.internal("ground/bg1.jpg")));
		rightgroundImg[0].setBounds(0, 0, page_width, page_height);

		rightgroundImg[0].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		rightgroundImg[1] = new Sprite(new Texture(
				Gdx.files.internal("ground/bg2.jpg")));
		rightgroundImg[1].setBounds(0, 0, page_width, page_height);

		rightgroundImg[1].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

	}

	private static void loadTexureAtlas() {
		ballAtlas = new TextureAtlas(Gdx.files.internal("ball/ball.pack"));
	}

	private static void load_sound_n_bgm() {
		// The sound content is created here, so BasketBall.gameSound stays unset until initiate
		// reaches its last loader.
		BasketBall.gameSound = new SoundContent();

		BasketBall.gameSound.loadMusic("sounds/bgmusic.ogg", "bgm");
		// Looks up the music by the "bgm" key that loadMusic registered just above.
		BasketBall.gameSound.getMusic("bgm").setLooping(true);

		// Load the Sounds
		BasketBall.gameSound
				.loadSound("sounds/balldrop.ogg", "balldrop");
		// The "balldrop" key loaded just above is the one ContactManager plays on pole, ground and
		// wall contacts.
		BasketBall.gameSound.loadSound("sounds/cheer.ogg", "cheer");
		BasketBall.gameSound.loadSound("sounds/whistle.ogg", "whistle");
		BasketBall.gameSound.loadSound("sounds/warning.ogg", "warning");
	}

}
