/*
 * Ends a game three times and leaves the result screen each way it allows. After the first game
 * over, the result stage's labels must read only the score, and an interstitial must have been
 * shown. RETRY must start a fresh round with the score at 0, ten balls, the other background and
 * the same GL object count as before, so nothing of the old round or the result screen is left
 * behind. MENU and BACK must each lead to the menu.
 */
package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.gameutils.GameVars;
import com.tortadex.dunkshot.playobjects.GameHud;
import com.tortadex.dunkshot.screen.MenuScreen;
import com.tortadex.dunkshot.screen.ResultScreen;
import com.tortadex.dunkshot.screen.RewardVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The result screen shows the score and an interstitial; RETRY, MENU and BACK leave it. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    @Test
    public void resultShowsTheScoreAndLeadsOn() {
        Phone phone = Court.menu();
        Play play = Court.play(phone);
        // Counted once play is up, to compare with the round that RETRY starts.
        int made = phone.glObjects();
        int background = phone.onGame(() -> GameVars.bg_no);
        phone.onGame(() -> GameHud.Score = 450);
        gameOver(phone, play);
        // At this point the input processor is the result screen's stage.
        assertEquals("[450]", phone.onGame(() -> labels(((Stage) Gdx.input.getInputProcessor()).getRoot())));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith("show interstitial")));

        phone.tap(540, 320); // RETRY
        phone.waitFor(Play.class, 2);
        assertEquals(0, (int) phone.onGame(() -> GameHud.Score));
        assertEquals(10, (int) phone.onGame(() -> GameHud.no_of_balls));
        // With bg_no at 0 or 1, 1 - background is the other one.
        assertEquals(1 - background, (int) phone.onGame(() -> GameVars.bg_no));
        // The last round and the result screen were freed, stages, batches, world and all.
        assertEquals(made, phone.glObjects());

        gameOver(phone, (Play) phone.screen());
        phone.tap(260, 320); // MENU
        phone.waitFor(MenuScreen.class, 2);

        phone.tap(400, 288);
        phone.waitFor(Play.class, 5);
        gameOver(phone, (Play) phone.screen());
        phone.key("BACK");
        phone.waitFor(MenuScreen.class, 1);
        phone.close();
    }

    /** The last ball lands with the reward already had. */
    private static void gameOver(Phone phone, Play play) {
        // With the reward marked as already had, no offer comes, so landing the last ball ends the
        // game.
        phone.onGame(() -> RewardVideo.isRewardShown = true);
        phone.onGame(() -> GameHud.no_of_balls = 1);
        Court.land(phone, play);
        phone.waitFor(ResultScreen.class, 2);
        phone.waitSeconds(1.2);
    }

    /**
     * Joins Label texts depth-first through nested groups and adds brackets only at the root, so
     * the score alone reads "[450]" and any other text label would show up next to it.
     */
    private static String labels(Group group) {
        StringBuilder texts = new StringBuilder();
        for (Actor actor : group.getChildren())
            texts.append(actor instanceof Label ? ((Label) actor).getText() : actor instanceof Group ? labels((Group) actor) : "");
        return group.getParent() == null ? "[" + texts + "]" : texts.toString();
    }
}
