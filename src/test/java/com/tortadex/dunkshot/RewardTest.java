package com.tortadex.dunkshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.tortadex.dunkshot.device.Phone;
import com.tortadex.dunkshot.playobjects.GameHud;
import com.tortadex.dunkshot.screen.ResultScreen;
import com.tortadex.dunkshot.screen.RewardVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Out of balls, the reward offer comes once a game: WATCH gives five balls, CLOSE ends it. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    @Test
    public void rewardOfferContinuesOrEndsTheGame() {
        Phone phone = Court.menu();
        Play play = Court.play(phone);
        phone.onGame(() -> GameHud.Score = 300);
        phone.onGame(() -> GameHud.no_of_balls = 1);
        Court.land(phone, play);
        assertTrue(phone.onGame(() -> RewardVideo.isRewardcalled));
        // The panel is built once: the frames it stays up for make no more textures or stages.
        int made = phone.glObjects();
        phone.waitSeconds(0.3);
        assertEquals(made, phone.glObjects());

        phone.tap(400, 400); // WATCH
        phone.waitSeconds(1);
        Play continued = (Play) phone.screen();
        assertNotSame(play, continued);
        assertEquals(5, (int) phone.onGame(() -> GameHud.no_of_balls));
        assertEquals(300, (int) phone.onGame(() -> GameHud.Score));
        assertTrue(phone.onGame(() -> Play.playpage));

        // Those gone too, the game ends without another offer.
        phone.onGame(() -> GameHud.no_of_balls = 1);
        Court.land(phone, continued);
        phone.waitFor(ResultScreen.class, 2);

        // The next game offers again; CLOSE ends it at once.
        phone.waitSeconds(1.2);
        phone.tap(540, 320); // RETRY
        phone.waitFor(Play.class, 2);
        Play next = (Play) phone.screen();
        phone.onGame(() -> GameHud.no_of_balls = 1);
        Court.land(phone, next);
        assertTrue(phone.onGame(() -> RewardVideo.isRewardcalled));
        phone.tap(570, 145); // CLOSE
        phone.waitFor(ResultScreen.class, 2);
        phone.close();
    }
}
