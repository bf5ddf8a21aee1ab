package com.norletor.cutecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

public class StartTest extends GameTestBase {

    @Test
    public void launcherRunsIntroThenMainScreenWithStoredFish() {
        prefs().edit().putInt("FISH", 42).commit();
        MainActivity activity = launch();
        assertEquals("42", ((TextView) activity.findViewById(R.id.fish_count)).getText().toString());
        assertTrue(MyGdxGame.backgroundMusic.isPlaying());
    }
}
