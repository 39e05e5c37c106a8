/*
 * A minimal GL renderer that reads the GPU renderer string once a surface exists, then starts the
 * game through GraphicChooser with mode 0. Frames only clear the colour and depth buffers, and the
 * viewport follows the surface size. The launch is made from onSurfaceCreated on the GL thread, so
 * it happens again whenever a new surface is created.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class GraphicChooserRenderer implements android.opengl.GLSurfaceView.Renderer
{
	GraphicChooser chooser;
	final int defaultMode = 0;
	final int screenHeight;
	final int screenWidth;
	final int stage = 1;

	public GraphicChooserRenderer(GraphicChooser chooser, int screenWidth, int screenHeight)
	{
		Log.d("Graphic Chooser", "GraphicChooserRenderer");
		this.chooser = chooser;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	/**
	 * Does the same steps as onSurfaceCreated: it stores the renderer string in
	 * GraphicChooser.status, then launches with mode 0.
	 */
	private void determineGraphicSupport(GL10 gl)
	{
		Log.d("Graphic Chooser", "determineGraphicSupport");
		gl.glGetString(GL10.GL_EXTENSIONS);
		GraphicChooser.status = gl.glGetString(GL10.GL_RENDERER);
		chooser.launchGame(0);
	}

	public final void onDrawFrame(GL10 gl)
	{
		// Clearing is all a frame does, so nothing is drawn while the chooser is on screen.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	}

	public final void onSurfaceChanged(GL10 gl, int width, int height)
	{
		gl.glViewport(0, 0, width, height);
	}

	public final void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// The renderer string becomes GraphicChooser.status before the launch.
		Log.d("Graphic Chooser", "determineGraphicSupport");
		gl.glGetString(GL10.GL_EXTENSIONS);
		GraphicChooser.status = gl.glGetString(GL10.GL_RENDERER);
		chooser.launchGame(0);
	}
}
