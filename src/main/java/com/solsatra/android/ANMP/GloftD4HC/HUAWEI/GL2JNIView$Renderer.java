package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Context;
import android.view.Display;

public class GL2JNIView$Renderer
    implements GameRenderer
{

    /**
     * Reads the display size from Game.instance, which must already exist.
     */
    public GL2JNIView$Renderer()
    {
        view = null;
        Display display = Game.instance.getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
    }

    public GL2JNIView$Renderer(Context context1, GL2JNIView gl2jniview)
    {
        view = null;
        context = context1;
        Display display = Game.instance.getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        view = gl2jniview;
        activeView = gl2jniview;
        keyboard = new Keyboard(context, gl2jniview);
    }

    private static void onSurfaceLost()
    {
    }

    @Override
    public final void onDrawFrame()
    {
        // The rendering flag is false while native step() runs, and true only between frames.
        GL2JNIView.rendering = false;
        GL2JNILib.step();
        GL2JNIView.rendering = true;
    }

    @Override
    public final void onSurfaceChanged(int width, int height)
    {
        // always pass the larger side first
        if(width>height)
            GL2JNILib.resize(width, height);
        else
            GL2JNILib.resize(height, width);
    }

    @Override
    public final Keyboard getKeyboard()
    {
        return keyboard;
    }

    @Override
    public final void onResume()
    {
        // Tells native code the state changed and refreshes the phone info on every renderer
        // resume.
        GL2JNILib.stateChanged(true);
        Game.GetPhoneInfo();
    }

    public static int screenWidth;
    public static int screenHeight;
    public static Context context = null;
    public static GL2JNIView activeView = null;
    public static Keyboard keyboard = null;
    public GL2JNIView view;

}
