/*
 * Runs the app as the system would, for the test classes below. launch builds IntroActivity, waits
 * for the stored preferences and a first drawn frame, then moves the main looper's clock forward.
 * It then builds MainActivity from the exact intent the intro started. waitFor, frames and
 * tapScene drive the running scene from the test thread. Each turn of waitFor runs queued
 * main-looper work and checks ShadowRenderThread.failure, so an exception on the GL thread fails
 * the test. Shared static state (CoreStatic.pref, Gdx.graphics, the failure slot) outlives a test,
 * which is why it is reset before each launch.
 */
package com.norletor.cutecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.norletor.cutecat.Common.CoreStatic;
import com.norletor.cutecat.renderer.ShadowRenderThread;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as the system does: IntroActivity from the launcher, then the MainActivity intent
 * that it sends, with the game scenes on the renderer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Null until launch or a subclass builds the activity; finishActivities tears down whichever
     * are set.
     */
    protected ActivityController<IntroActivity> intro;
    protected ActivityController<MainActivity> main;

    @Before
    public void setUpHost() {
        // Gives every data source default media info, so the shadow media player accepts each
        // sound file the game opens.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // failure is static, so a render error left by the previous test would otherwise fail this
        // one.
        ShadowRenderThread.failure = null;
    }

    @After
    public void finishActivities() {
        // Checked before teardown so a render error during the test is reported first; checked
        // again after, since onPause joins the render thread, which may fail in its last frames.
        if (ShadowRenderThread.failure != null) throw new AssertionError(ShadowRenderThread.failure);
        for (ActivityController<?> controller : new ActivityController<?>[]{intro, main}) {
            // Skips controllers already destroyed: launch destroys intro itself, and a test may
            // destroy main before relaunching.
            if (controller != null && !controller.get().isDestroyed()) {
                controller.get().finish();
                controller.pause().stop().destroy();
            }
        }
        if (ShadowRenderThread.failure != null) throw new AssertionError(ShadowRenderThread.failure);
    }

    /** The preference file that the game reads. */
    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    protected MainActivity launch() {
        // Clearing the static pref makes the wait below see this intro's own set-up, not a value
        // left by an earlier launch.
        CoreStatic.pref = null;
        intro = Robolectric.buildActivity(IntroActivity.class).setup();
        waitFor(() -> CoreStatic.pref != null && Gdx.graphics.getFrameId() > 0);
        // Advances the main looper's clock by 1.5 s so delayed work posted by the intro runs; by
        // then it must have started MainActivity and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(intro.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.get().isFinishing());
        intro.pause().stop().destroy();
        // Building from the captured intent hands MainActivity whatever the intro put in it.
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        waitFor(() -> Gdx.graphics.getFrameId() > 0);
        return main.get();
    }

    /**
     * Polls done for up to 10 s. Each turn idles the main looper so posts from the GL thread (view
     * updates) run, then sleeps 10 ms so that thread can draw. A stored render failure is raised
     * before the timeout check.
     */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (ShadowRenderThread.failure != null) throw new AssertionError(ShadowRenderThread.failure);
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the scene run some frames. */
    protected static void frames(long millis) {
        // The end time is fixed once, so frames(300) returns after at least 300 ms, about 18
        // frames at the render thread's 16 ms pace.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Taps the main scene at a point of its 1280x720 world. */
    protected void tapScene(float worldX, float worldY) {
        // The game view is taken as the first child of main_gdx_frame.
        View scene = ((ViewGroup) main.get().findViewById(R.id.main_gdx_frame)).getChildAt(0);
        // World y grows upward and view y downward, so y is flipped. On a 1280x720 view, world
        // (675, 95) lands at (675, 625); on 640x360 it lands at (337.5, 312.5).
        float x = worldX * scene.getWidth() / 1280f, y = (720 - worldY) * scene.getHeight() / 720f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap.
        scene.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        scene.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
