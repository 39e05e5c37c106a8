/*
 * Runs a thread with its own message loop and publishes a Handler bound to it in the static
 * m_handler, through which other code posts work to that thread.
 */
package com.solsatra.GLSocialLib.weibo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class SinaWeiboAndroidGLSocialLibThread extends Thread
{
    /**
     * Null until the thread has run far enough to create it; Init waits for it.
     */
    public static volatile Handler m_handler;
    
    public final void run() {
        try {
            Log.d("SinaWeiboAndroidGLSocialLib","SinaWeiboAndroidGLSocialLibThread Looper.prepare()");
            // Must come before new Handler(), which attaches to the current thread's Looper.
            Looper.prepare();
            Log.d("SinaWeiboAndroidGLSocialLib","SinaWeiboAndroidGLSocialLibThread m_handler = new Handler()");
            m_handler = new Handler();
            Log.d("SinaWeiboAndroidGLSocialLib","SinaWeiboAndroidGLSocialLibThread Looper.loop();");
            // Blocks until the looper quits, and a Throwable from any message ends the thread.
            Looper.loop();
            Log.d("SinaWeiboAndroidGLSocialLib","SinaWeiboAndroidGLSocialLibThread end loop");
        } catch (Throwable t) {
            Log.e("SinaWeiboAndroidGLSocialLib", "SinaWeiboAndroidGLSocialLibThread halted due to an error", t);
        }
    }
}
