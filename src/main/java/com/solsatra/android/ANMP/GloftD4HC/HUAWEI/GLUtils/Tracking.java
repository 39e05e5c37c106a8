package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils;

import android.util.Log;

/**
 * Launch tracking. No tracking server is part of this build, so the events go to the log.
 */
public class Tracking
{
	private static final String TAG = "Tracking";

	private Tracking()
	{
	}

	public static void init()
	{
		Log.d(TAG, "init");
	}

	public static void onLaunchGame(int launchType)
	{
		// launchType is only logged.
		Log.d(TAG, "onLaunchGame " + launchType);
	}
}
