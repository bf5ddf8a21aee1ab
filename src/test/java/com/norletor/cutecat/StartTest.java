/*
 * Checks how the app starts. The launcher path goes through the intro and must show the stored
 * fish and start the background music. MainActivity built alone, as after recreation, must read
 * the preferences itself. Backing out of the intro must open no main screen.
 */
package com.norletor.cutecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.norletor.cutecat.Common.CoreStatic;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends GameTestBase {

    @Test
    public void launcherRunsIntroThenMainScreenWithStoredFish() {
        // 42 is stored before launch, so the count can only come from the preferences.
        prefs().edit().putInt("FISH", 42).commit();
        MainActivity activity = launch();
        assertEquals("42", ((TextView) activity.findViewById(R.id.fish_count)).getText().toString());
        assertTrue(MyGdxGame.backgroundMusic.isPlaying());
    }

    @Test
    public void mainScreenRecreatedWithoutIntroReadsStoredFish() {
        prefs().edit().putInt("FISH", 7).commit();
        // With pref cleared and no intent from the intro, MainActivity has to load the preferences
        // itself.
        CoreStatic.pref = null;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> Gdx.graphics.getFrameId() > 0);
        assertEquals("7", ((TextView) main.get().findViewById(R.id.fish_count)).getText().toString());
    }

    @Test
    public void leavingIntroWithBackOpensNoMainScreen() {
        CoreStatic.pref = null;
        intro = Robolectric.buildActivity(IntroActivity.class).setup();
        waitFor(() -> CoreStatic.pref != null && Gdx.graphics.getFrameId() > 0);
        intro.get().onBackPressed();
        // The intro is destroyed before the clock moves 1.5 s. Any start it posted would then run
        // during idleFor and be recorded.
        intro.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(intro.get()).getNextStartedActivity());
    }
}
