package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Context;

/**
 * Data shared with the native side: the context is kept here, then doNativeInit starts the
 * engine's part.
 */
public class DataSharing
{
	private static Context context;

	public static Context getContext()
	{
		return context;
	}

	public static void init(Context c)
	{
		// Must run before doNativeInit and before any getContext, which returns null until then.
		context = c;
	}

	public static native void doNativeInit();
}
