package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Context;

/**
 * Holds the context that reports are sent from; Game sets it whenever its activity comes back.
 */
public class SendInfo
{
	/**
	 * Null until the first setContext; it holds the last one set.
	 */
	static Context context;

	public static void setContext(Context c)
	{
		context = c;
	}
}
