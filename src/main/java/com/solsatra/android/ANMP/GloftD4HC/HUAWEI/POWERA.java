/*
 * Wraps one static Controller for the activity's lifecycle. onCreate builds and starts it with a
 * GamepadEventHandler as its listener, and the pause, resume and destroy calls forward to it.
 * connected is a flag that isConnected reads back.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.os.Handler;

import com.vallerel.controller.Controller;

/**
 * The gamepad controller service: its events reach GamepadEventHandler, which keeps connected
 * up to date.
 */
public class POWERA
{
    static boolean connected = false;
    private static Controller controller;

    public static void onCreate(Activity activity)
    {
        // The other calls do nothing until this runs, because controller is still null.
        controller = Controller.getInstance(activity);
        controller.init();
        GamepadEventHandler handler = new GamepadEventHandler();
        handler.setActivity(activity);
        controller.setListener(handler, new Handler());
    }

    public static void onResume()
    {
        if (controller != null)
            controller.onResume();
    }

    public static void onPause()
    {
        if (controller != null)
            controller.onPause();
    }

    public static void onDestroy()
    {
        if (controller != null)
        {
            controller.exit();
            // Once this is null, onResume and onPause do nothing and isMogaPortable returns false
            // until onCreate runs again.
            controller = null;
        }
        // connected is cleared even when no controller was ever made.
        connected = false;
    }

    public static boolean isConnected()
    {
        return connected;
    }

    public static boolean isMogaPortable()
    {
        return controller != null && controller.getState(Controller.STATE_PRODUCT) == Controller.PRODUCT_PORTABLE;
    }
}
