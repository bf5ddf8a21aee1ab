package com.norletor.cutecat.renderer;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

/**
 * Renderer stand-in for tests: Robolectric's GLES20 with the calls libGDX's AndroidGL20 makes to
 * compile and link its shaders, which always succeed here.
 */
@Implements(GLES20.class)
public class ShadowGLES20Status extends ShadowGLES20 {

    @Implementation
    protected static void glGetShaderiv(int shader, int name, IntBuffer params) {
        params.put(0, name == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int name, IntBuffer params) {
        params.put(0, name == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return "";
    }
}
