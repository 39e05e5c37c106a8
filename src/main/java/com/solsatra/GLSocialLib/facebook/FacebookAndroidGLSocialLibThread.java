/*
 * Runs a thread with its own message loop and exposes a Handler bound to it through the static
 * m_handler, which stays null until run reaches the Handler's creation; other code posts work to
 * the thread through it.
 */
package com.solsatra.GLSocialLib.facebook;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class FacebookAndroidGLSocialLibThread extends Thread
{
    public static Handler m_handler;

    public void run() {
        try {
        	Log.d("FacebookAndroidGLSocialLib","FacebookAndroidGLSocialLibThread Looper.prepare()");
            Looper.prepare();
            Log.d("FacebookAndroidGLSocialLib","FacebookAndroidGLSocialLibThread m_handler = new Handler()");
            m_handler = new Handler();
            Log.d("FacebookAndroidGLSocialLib","FacebookAndroidGLSocialLibThread Looper.loop();");
            Looper.loop();
            Log.d("FacebookAndroidGLSocialLib","FacebookAndroidGLSocialLibThread end loop");
        } catch (Throwable t) {
            Log.e("FacebookAndroidGLSocialLib", "FacebookAndroidGLSocialLibThread halted due to an error", t);
        }
    }
}
