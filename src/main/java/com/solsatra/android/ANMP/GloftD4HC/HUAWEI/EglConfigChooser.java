package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

/**
 * Picks the EGL config for GLSurfaceView.
 */
interface EglConfigChooser extends android.opengl.GLSurfaceView.EGLConfigChooser
{
}
