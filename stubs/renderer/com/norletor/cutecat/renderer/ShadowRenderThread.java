package com.norletor.cutecat.renderer;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

import java.lang.reflect.Proxy;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer stand-in for tests: Robolectric's GLSurfaceView never gets a surface, so this one runs
 * the view's renderer on a plain thread: once the view is laid out, onSurfaceCreated once and
 * onSurfaceChanged with its size, then a frame about every 16 ms until onPause. A failure on that
 * thread is kept in {@link #failure} for the test to raise.
 */
@Implements(GLSurfaceView.class)
public class ShadowRenderThread extends ShadowGLSurfaceView {
    public static volatile Throwable failure;

    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    @RealObject
    private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private final Queue<Runnable> events = new ConcurrentLinkedQueue<>();
    private boolean created;
    private volatile boolean running;
    private Thread thread;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
    }

    @Implementation
    protected void requestRender() {
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        events.add(event);
    }

    @Implementation
    @Override
    protected void onResume() {
        running = true;
        thread = new Thread(this::render, "GLThread");
        thread.start();
    }

    @Implementation
    @Override
    protected void onPause() {
        running = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void render() {
        try {
            int width = 0, height = 0;
            while (running) {
                for (Runnable event; (event = events.poll()) != null; ) event.run();
                if (view.getWidth() > 0 && (view.getWidth() != width || view.getHeight() != height)) {
                    if (!created) {
                        renderer.onSurfaceCreated(GL, null);
                        created = true;
                    }
                    width = view.getWidth();
                    height = view.getHeight();
                    renderer.onSurfaceChanged(GL, width, height);
                }
                if (width > 0) renderer.onDrawFrame(GL);
                Thread.sleep(16);
            }
        } catch (Throwable t) {
            failure = t;
        }
    }
}
