package com.welladex.additionmaster;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;

/**
 * Stand-in for the device's GL (a renderer, not rebuilt), registered in robolectric.properties:
 * Robolectric's GLES20 draws nothing; this one also names a GL version and compiles and links
 * every shader, as libGDX's SpriteBatch asks.
 */
@Implements(GLES20.class)
public class GLES20StandIn extends ShadowGLES20 {
	@Implementation
	protected static String glGetString(int name) {
		return "OpenGL ES 2.0";
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}
}
