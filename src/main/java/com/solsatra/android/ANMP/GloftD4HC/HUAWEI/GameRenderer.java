package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

/**
 * What GLSurfaceView's GL thread calls: onResume once a GL context is (again) current, then
 * onSurfaceChanged and a frame at a time.
 */
interface GameRenderer
{
    void onDrawFrame();

    void onSurfaceChanged(int width, int height);

    Keyboard getKeyboard();

    /**
     * Called from onSurfaceCreated, on the GL thread.
     */
    void onResume();
}
