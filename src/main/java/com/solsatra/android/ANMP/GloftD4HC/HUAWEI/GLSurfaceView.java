package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Context;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The platform GLSurfaceView driven by the game's own renderer and config chooser: the renderer
 * is told of each new GL context through onResume, and the GL thread can be held with
 * pauseRenderer and let go with resumeRenderer.
 */
class GLSurfaceView extends android.opengl.GLSurfaceView
{

    public GLSurfaceView(Context context)
    {
        super(context);
    }

    public void setContextFactory(EGLContextFactory factory)
    {
        setEGLContextFactory(factory);
    }

    public void setWindowSurfaceFactory(EGLWindowSurfaceFactory factory)
    {
        setEGLWindowSurfaceFactory(factory);
    }

    public void setEglConfigChooser(EglConfigChooser chooser)
    {
        setEGLConfigChooser(chooser);
    }

    /**
     * The factories and config chooser must be set before this. The platform view refuses them
     * once a renderer is set.
     */
    public void setRenderer(GameRenderer renderer)
    {
        super.setRenderer(new RendererAdapter(renderer));
    }

    public void pauseRenderer()
    {
        // The platform onPause stops the GL thread and may release the EGL context. The next
        // surface then brings onSurfaceCreated again.
        onPause();
    }

    public void resumeRenderer()
    {
        onResume();
    }

    /**
     * Hands the platform's renderer calls on to a GameRenderer, which takes no GL10.
     */
    static final class RendererAdapter
        implements android.opengl.GLSurfaceView.Renderer
    {

        RendererAdapter(GameRenderer renderer)
        {
            gameRenderer = renderer;
        }

        @Override
        public void onSurfaceCreated(GL10 gl10, EGLConfig eglconfig)
        {
            // Called on the GL thread for every new EGL context, not on activity resume.
            gameRenderer.onResume();
        }

        @Override
        public void onSurfaceChanged(GL10 gl10, int width, int height)
        {
            gameRenderer.onSurfaceChanged(width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl10)
        {
            gameRenderer.onDrawFrame();
        }

        final GameRenderer gameRenderer;
    }
}
