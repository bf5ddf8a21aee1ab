/*
 * Checks taps on the main scene through what the player sees and what is stored. The checks cover
 * the fish count text, the FISH and FINGER preferences, each cat's sound and the finger hint.
 * Tests tap world points where cats stand, then wait for the count text, which the game updates
 * through the main looper.
 */
package com.norletor.cutecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.norletor.cutecat.Character.FirstCat;

import org.junit.Test;

public class SceneTest extends GameTestBase {

    /**
     * The count shown on the main screen, read as text.
     */
    private String fishShown() {
        return ((TextView) main.get().findViewById(R.id.fish_count)).getText().toString();
    }

    @Test
    public void tappingFirstCatEarnsFishAndStartsFingerHintOnce() {
        MainActivity activity = launch();
        // World point (675, 95) lies on the first cat, which needs no unlock.
        tapScene(675, 95);
        waitFor(() -> fishShown().equals("1"));
        assertEquals(1, prefs().getInt("FISH", 0));
        assertTrue(MyGdxGame.firstCatSound.isPlaying());
        assertEquals(1, prefs().getInt("FINGER", 0));
        waitFor(() -> activity.findViewById(R.id.main_finger).getVisibility() == View.VISIBLE);

        // Still acting and within 3 s: refused.
        tapScene(675, 95);
        // Gives the game 300 ms to act on the second tap; the unchanged count and FINGER show it
        // was refused.
        frames(300);
        assertEquals("1", fishShown());
        assertEquals(1, prefs().getInt("FINGER", 0));
    }

    @Test
    public void lockedCatTakesNoTap() {
        launch();
        // (790, 510) is the second cat, locked because SECOND_CAT is not stored.
        tapScene(790, 510);
        frames(300);
        assertEquals("0", fishShown());
        assertFalse(MyGdxGame.secondCatSound.isPlaying());
    }

    @Test
    public void unlockedCatPaysAndEarlierCatTakesOverlappingTap() {
        // commit writes synchronously, so launch reads both unlocks.
        prefs().edit().putBoolean("SECOND_CAT", true).putBoolean("EIGHTH_CAT", true).commit();
        launch();
        tapScene(790, 510);
        waitFor(() -> fishShown().equals("1"));
        assertTrue(MyGdxGame.secondCatSound.isPlaying());

        // First and eighth cats overlap here.
        tapScene(740, 150);
        waitFor(() -> fishShown().equals("2"));
        assertTrue(MyGdxGame.firstCatSound.isPlaying());
        // Only the first cat responds where the two overlap; the eighth stays silent.
        assertFalse(MyGdxGame.eighthCatSound.isPlaying());
    }

    @Test
    public void actEndsOnRestFrameAndRefusesTapsWhileItPlays() {
        launch();
        // A cat built at the origin, outside the scene; its Update is driven by hand with chosen
        // times.
        FirstCat cat = new FirstCat(0, 0);
        cat.Click();
        waitFor(() -> fishShown().equals("1"));
        // 0.5 s into the act the texture is no longer the rest frame first_cat1.
        cat.Update(0.5f);
        assertNotEquals("first_cat1", cat.getTexture().toString());
        cat.Click();
        // 1.2 s in total brings the act back to first_cat1; the click made at 0.5 s must have
        // added nothing, as the FISH check shows.
        cat.Update(0.7f);
        assertEquals("first_cat1", cat.getTexture().toString());
        frames(100);
        assertEquals(1, prefs().getInt("FISH", 0));
    }
}
