/*
 * Device stand-in: the phone. Robolectric starts AndroidLauncher; this plays the part of the GL
 * thread (surface created, surface changed to 800x480, which runs BasketBall.create, then about
 * 60 frames a second that go on through pause and destroy), idles Robolectric's main looper so
 * runOnUiThread work runs, sends touches and keys to the libGDX view in surface pixels (y down),
 * gives Robolectric's MediaPlayer media info for the game's sounds, and reports what a person
 * would see: the libGDX screen, each activity the app starts, the banner and the app finishing.
 * main() plays a script file (see README) through it; the tests drive it directly.
 */
package com.tortadex.dunkshot.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.tortadex.dunkshot.AndroidLauncher;
import com.tortadex.dunkshot.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.microedition.khronos.opengles.GL10;

public class Phone {
    public static final int WIDTH = 800, HEIGHT = 480;
    private static final long FRAME_MILLIS = 16;

    public final AndroidLauncher activity;
    /** Every activity the app has started, in order. */
    public final List<Intent> started = new ArrayList<>();
    private final ActivityController<AndroidLauncher> controller;
    private final AndroidGraphics graphics;
    private final GL10 gl10 = Gpu.gl10();
    private final PrintStream out;
    private final Thread glThread;
    private volatile boolean on = true;
    private volatile Throwable failure;
    private volatile long frames;
    private boolean paused;
    private String shownScreen;
    private int bannerVisibility = -1;
    private boolean finished;
    private long downTime;

    /** Starts AndroidLauncher on the stand-in; out gets the report, or nothing when null. */
    public static Phone start(PrintStream out) {
        // Media that never ends: Robolectric's player spins when looped media reaches its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        return new Phone(out);
    }

    private Phone(PrintStream out) {
        this.out = out;
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(Gpu.gl20());
        glThread = new Thread(this::glThread, "GL stand-in");
        glThread.setDaemon(true);
        glThread.start();
        report();
    }

    private void glThread() {
        try {
            graphics.onSurfaceCreated(gl10, null);
            graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
        } catch (Throwable t) {
            fail(t);
        }
        while (on) {
            try {
                graphics.onDrawFrame(gl10);
            } catch (Throwable t) {
                fail(t);
            }
            frames++;
            SystemClock.sleep(FRAME_MILLIS);
        }
    }

    private void fail(Throwable t) {
        if (failure == null) {
            failure = t;
            t.printStackTrace();
        }
    }

    /** Lets the app run for the given real time, the main looper idling along. */
    public void waitSeconds(double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            step();
        } while (System.nanoTime() < end);
    }

    private void step() {
        if (failure != null)
            throw new AssertionError("the game failed", failure);
        SystemClock.sleep(FRAME_MILLIS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
        report();
    }

    /** Runs work on the game's render thread, between two frames, and returns its answer. */
    public <T> T onGame(Callable<T> work) {
        FutureTask<T> task = new FutureTask<>(work);
        activity.postRunnable(task);
        long end = System.nanoTime() + 10_000_000_000L;
        while (!task.isDone()) {
            if (System.nanoTime() > end)
                throw new AssertionError("the game ran no frame for 10 s");
            step();
        }
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e.getCause());
        }
    }

    /** GL objects (textures, buffers, shaders, programs) made and not yet deleted. */
    public int glObjects() {
        return Gpu.live.size();
    }

    public Screen screen() {
        return onGame(() -> game().getScreen());
    }

    /** Waits until the given screen shows, at most the given seconds. */
    public void waitFor(Class<? extends Screen> type, double seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!type.isInstance(screen())) {
            if (System.nanoTime() > end)
                throw new AssertionError("no " + type.getSimpleName() + " after " + seconds + " s, showing " + screen());
        }
    }

    public void tap(int x, int y) {
        down(x, y);
        waitSeconds(0.05);
        up(x, y);
        waitSeconds(0.1);
    }

    /** Down, moves over several frames, up. */
    public void drag(int x1, int y1, int x2, int y2) {
        down(x1, y1);
        for (int i = 1; i <= 10; i++)
            move(x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        up(x2, y2);
        waitSeconds(0.1);
    }

    public void down(int x, int y) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y);
        waitSeconds(0.05);
    }

    public void move(int x, int y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
        waitSeconds(0.04);
    }

    public void up(int x, int y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A key by its Android name without KEYCODE_: BACK, DEL, ESCAPE... */
    public void key(String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        waitSeconds(0.2);
    }

    public void pause() {
        lifecycle(controller::pause);
        paused = true;
    }

    public void resume() {
        lifecycle(controller::resume);
        paused = false;
    }

    /** Runs a lifecycle step, then waits until the frame that takes it up has ended. */
    private void lifecycle(Runnable step) {
        long seen = frames;
        step.run();
        while (frames < seen + 2)
            step();
    }

    /** Pauses and destroys the activity, then stops the frames; fails if the game failed. */
    public void close() {
        if (!paused)
            controller.pause();
        controller.stop().destroy();
        report();
        on = false;
        try {
            glThread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure != null)
            throw new AssertionError("the game failed", failure);
    }

    private Game game() {
        return (Game) activity.getApplicationListener();
    }

    private void report() {
        Screen screen = game().getScreen();
        String name = screen == null ? "none" : screen.getClass().getSimpleName();
        if (!name.equals(shownScreen)) {
            shownScreen = name;
            say("screen " + name);
        }
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            started.add(intent);
            say("started " + describe(intent));
        }
        int visibility = activity.findViewById(R.id.adView).getVisibility();
        if (visibility != bannerVisibility) {
            bannerVisibility = visibility;
            say("banner " + (visibility == View.VISIBLE ? "visible" : "hidden"));
        }
        if (activity.isFinishing() && !finished) {
            finished = true;
            say("app finished");
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null)
            text.append(' ').append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null)
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append(' ').append(key).append('=')
                        .append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        return text.toString();
    }

    private void say(String text) {
        if (out != null)
            out.println("[phone] " + text);
    }

    /** Plays the script named by the system property phone.script. */
    @RunWith(RobolectricTestRunner.class)
    public static class Script {
        @Test
        public void play() throws Exception {
            ShadowLog.stream = System.out;
            Phone phone = start(System.out);
            for (String line : Files.readAllLines(Paths.get(System.getProperty("phone.script")))) {
                String[] words = line.trim().split("\\s+");
                if (words[0].isEmpty() || words[0].startsWith("#"))
                    continue;
                phone.say("> " + line.trim());
                switch (words[0]) {
                    case "wait":
                        phone.waitSeconds(Double.parseDouble(words[1]));
                        break;
                    case "tap":
                        phone.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                        break;
                    case "drag":
                        phone.drag(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                                Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                        break;
                    case "key":
                        phone.key(words[1]);
                        break;
                    case "pause":
                        phone.pause();
                        break;
                    case "resume":
                        phone.resume();
                        break;
                    default:
                        throw new IllegalArgumentException("unknown command: " + line);
                }
            }
            phone.say("script done");
            phone.close();
        }
    }

    public static void main(String[] args) {
        System.setProperty("phone.script", args[0]);
        Result result = new JUnitCore().run(Script.class);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
