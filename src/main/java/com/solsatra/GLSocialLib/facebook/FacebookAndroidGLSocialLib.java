package com.solsatra.GLSocialLib.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FacebookAndroidGLSocialLib
{
	public static final int LOGIN_REQUEST_CODE = 64206;
	private static FacebookAndroidGLSocialLibThread m_Thread;

	static Context s_context = null;
	static Activity s_activity;

	/**
	 * Keeps the activity and context and starts the worker thread that requests are posted to.
	 */
	public FacebookAndroidGLSocialLib(Activity activity, Context context)
	{
		s_activity = activity;
		s_context = context;

		// Each instance starts another worker thread. m_Thread refers only to the latest.
		m_Thread = new FacebookAndroidGLSocialLibThread();
		m_Thread.start();
	}

	/**
	 * Implemented in native code.
	 */
	public static native void nativeInit();

	/**
	 * Must be called from the host activity's onActivityResult with the login request's result.
	 * No Facebook SDK session is part of this build, so the result is only logged.
	 */
	public void onActivityResult(int requestCode, int resultCode, final Intent data)
	{
		Log.d("FacebookAndroidGLSocialLib", "onActivityResult " + requestCode + " " + resultCode);
	}
}
