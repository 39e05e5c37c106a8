package com.solsatra.glot;

import android.app.Activity;

/**
 * The porting layer's bridge: hands the game's activity to the native side once.
 */
public class PortingJNI
{
	static Activity s_activity;

	public static void Init(Activity activity)
	{
		// Set before nativeInit, so the activity is in place when the native side starts.
		s_activity = activity;
		nativeInit();
	}

	public static native void nativeInit();
}
