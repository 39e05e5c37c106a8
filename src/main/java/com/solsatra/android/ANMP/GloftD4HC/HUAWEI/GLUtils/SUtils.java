package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils;

import android.content.Context;
import android.os.Build;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.LManager;

public class SUtils
{
	private static Context context;

	private SUtils()
	{
	}

	/**
	 * Must run before Device.init and the other calls here, which read the context.
	 */
	public static void setContext(Context c)
	{
		context = c;
	}

	public static Context getContext()
	{
		return context;
	}

	public static void init()
	{
		// Nothing to prepare beyond the context set just before
	}

	/**
	 * Reads a string from the named preferences file. A missing key gives the "" literal, which
	 * Game.getSDFolder compares by reference.
	 */
	public static String getPreferenceString(String key, String prefsName)
	{
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
	}

	public static LManager getLManager()
	{
		return new LManager();
	}

	public static String GetSerialKey()
	{
		// May be "unknown" or empty. Device treats those as no serial.
		return Build.SERIAL;
	}
}
