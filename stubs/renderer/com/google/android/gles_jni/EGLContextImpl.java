package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Renderer stand-in for tests (see javax.microedition.khronos.egl.EGLContext): replaces
 * android-all's EGLContextImpl, whose GL needs natives.
 */
public class EGLContextImpl extends EGLContext {

    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
