package com.solsatra.GLSocialLib;

import android.app.Activity;

/**
 * The platform part of the social libraries: keeps the game's activity for the native side.
 */
public class PlatformAndroid
{
	static Activity s_activity;

	public PlatformAndroid(Activity activity)
	{
		// The field is static, so each new instance replaces the activity kept by an earlier one.
		s_activity = activity;
	}

	public static native void nativeInit();
}
