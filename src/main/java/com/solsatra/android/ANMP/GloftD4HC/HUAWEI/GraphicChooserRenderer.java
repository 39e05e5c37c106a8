package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Reads GL strings once the surface exists and starts the game in mode 0.
 */
final class GraphicChooserRenderer implements android.opengl.GLSurfaceView.Renderer
{
	GraphicChooser chooser;
	final int defaultMode = 0;
	final int maxSupport;
	final int minSupport;
	final int stage = 1;

	public GraphicChooserRenderer(GraphicChooser graphicchooser, int i, int j)
	{
		Log.d("Graphic Chooser", "GraphicChooserRenderer");
		chooser = graphicchooser;
		minSupport = i;
		maxSupport = j;
	}

	/**
	 * Same steps as onSurfaceCreated.
	 */
	private void determineGraphicSupport(GL10 gl10)
	{
		Log.d("Graphic Chooser", "determineGraphicSupport");
		gl10.glGetString(7939);
		String s1 = gl10.glGetString(7937);
		chooser.status = s1;
		chooser.launchGame(0);
	}

	public final void onDrawFrame(GL10 gl10)
	{
		// Clears the color and depth buffers each frame.
		gl10.glClear(16640);
	}

	public final void onSurfaceChanged(GL10 gl10, int i, int j)
	{
		gl10.glViewport(0, 0, i, j);
	}

	public final void onSurfaceCreated(GL10 gl10, EGLConfig eglconfig)
	{
		// The renderer string becomes chooser.status before the launch.
		Log.d("Graphic Chooser", "determineGraphicSupport");
		gl10.glGetString(7939);
		String s1 = gl10.glGetString(7937);
		chooser.status = s1;
		chooser.launchGame(0);
	}
}
