/*
 * Covers the setup screen's two volume bars and the rewarded-video button. Volume tests drag the
 * bars with real touch events. They check the stored value, the volume on the game's Music objects
 * and, after a relaunch, that the stored values are read again. The reward test counts fish from a
 * known start, relying on the ad classes here paying synchronously when shown.
 */
package com.norletor.cutecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.badlogic.gdx.audio.Music;
import com.unity3d.ads.UnityAds;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;

import java.lang.reflect.Field;

public class SetupAndRewardTest extends GameTestBase {

    /**
     * Opens setup, then waits until the bar exists and is laid out, since the fragment and its
     * layout arrive through the main looper.
     */
    private IndicatorSeekBar openSetupBar(int id) {
        main.get().findViewById(R.id.main_setup).performClick();
        waitFor(() -> main.get().findViewById(id) != null && main.get().findViewById(id).getWidth() > 0);
        return main.get().findViewById(id);
    }

    /** Drags the bar, as a finger does, from its start to its middle. */
    private static void dragToMiddle(IndicatorSeekBar bar) {
        // The middle of the track inside the padding. With width 500 and padding 20 on each side:
        // 20 + 460 / 2 = 250, which is progress 50 on a 0-100 bar.
        float middle = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Down at the track start, a move to the middle, then up; the move is a user change, which
        // IndicatorSeekBar passes on to onSeeking.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, middle, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, middle, y, 0));
    }

    @Test
    public void volumesAreShownStoredAppliedAndReadOnNextStart() throws Exception {
        launch();
        IndicatorSeekBar bgm = openSetupBar(R.id.bgm_seek_bar);
        IndicatorSeekBar sfx = main.get().findViewById(R.id.sfx_seek_bar);
        assertTrue(MyGdxGame.buttonMusic.isPlaying());
        // With no stored volumes the bars show the starting volumes times 100: music 10, effects
        // 30.
        assertEquals(10, bgm.getProgress());
        assertEquals(30, sfx.getProgress());

        dragToMiddle(bgm);
        assertEquals(0.5f, prefs().getFloat("BGM_VOLUME", 0), 0.001f);
        assertEquals(0.5f, MyGdxGame.backgroundMusic.getVolume(), 0.001f);
        // buttonMusic belongs to the effects, so moving the music bar leaves it at 0.3.
        assertEquals(0.3f, MyGdxGame.buttonMusic.getVolume(), 0.001f);

        dragToMiddle(sfx);
        assertEquals(0.5f, prefs().getFloat("SFX_VOLUME", 0), 0.001f);
        // getFields lists MyGdxGame's public fields. Each one other than backgroundMusic must be a
        // static Music, or get(null) or the cast fails.
        for (Field sound : MyGdxGame.class.getFields()) {
            if (!sound.getName().equals("backgroundMusic")) {
                assertEquals(sound.getName(), 0.5f, ((Music) sound.get(null)).getVolume(), 0.001f);
            }
        }

        main.get().findViewById(R.id.setup_close_image).performClick();
        assertTrue(MyGdxGame.closeMusic.isPlaying());
        waitFor(() -> main.get().getSupportFragmentManager().getBackStackEntryCount() == 0);

        // main is destroyed here, so finishActivities skips it. launch then builds both activities
        // again, which must read the stored 0.5 volumes.
        main.get().finish();
        main.pause().stop().destroy();
        launch();
        assertEquals(0.5f, MyGdxGame.backgroundMusic.getVolume(), 0.001f);
        assertEquals(0.5f, MyGdxGame.firstCatSound.getVolume(), 0.001f);
    }

    @Test
    public void rewardedVideosAddHundredFishFromAdMobOrElseUnity() {
        // Starting at 7 makes each reward show as +100: 107, 207, 307.
        prefs().edit().putInt("FISH", 7).commit();
        MainActivity activity = launch();
        TextView count = activity.findViewById(R.id.fish_count);

        // The first AdMob ad loaded during launch, because RewardedAd reports its load on a later
        // main-looper turn and waitFor ran those turns. Its show pays before performClick returns.
        activity.findViewById(R.id.main_reward).performClick();
        assertEquals(107, prefs().getInt("FISH", 0));
        assertEquals("107", count.getText().toString());

        // The next AdMob ad is still loading: Unity's video pays.
        activity.findViewById(R.id.main_reward).performClick();
        assertEquals(207, prefs().getInt("FISH", 0));

        // Waits for the next ad's posted load to run, so AdMob pays again instead of Unity.
        waitFor(() -> activity.rewardedAd.isLoaded());
        activity.findViewById(R.id.main_reward).performClick();
        assertEquals(307, prefs().getInt("FISH", 0));

        // Skipped and failed Unity videos must add no fish.
        activity.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        activity.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);
        assertEquals("307", count.getText().toString());
    }
}
