package com.norletor.cutecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.norletor.cutecat.Common.CoreStatic;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameTestBase {

    @Test
    public void launcherRunsIntroThenMainScreenWithStoredFish() {
        prefs().edit().putInt("FISH", 42).commit();
        MainActivity activity = launch();
        assertEquals("42", ((TextView) activity.findViewById(R.id.fish_count)).getText().toString());
        assertTrue(MyGdxGame.backgroundMusic.isPlaying());
    }

    @Test
    public void mainScreenRecreatedWithoutIntroReadsStoredFish() {
        prefs().edit().putInt("FISH", 7).commit();
        CoreStatic.pref = null;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> Gdx.graphics.getFrameId() > 0);
        assertEquals("7", ((TextView) main.get().findViewById(R.id.fish_count)).getText().toString());
    }
}
