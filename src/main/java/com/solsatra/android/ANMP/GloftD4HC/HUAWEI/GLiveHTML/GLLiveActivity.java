package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLiveHTML;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

/**
 * The online-account page. The account's credentials are kept in preferences, so they outlive a
 * restart.
 */
public class GLLiveActivity extends Activity
{
	private static final String PREFS_NAME = "GLLivePrefs";

	private static SharedPreferences credentials()
	{
		return SUtils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getUsername()
	{
		return credentials().getString("username", "");
	}

	public static String getPassword()
	{
		return credentials().getString("password", "");
	}

	public static void saveUsername(String username)
	{
		credentials().edit().putString("username", username).commit();
	}

	public static void savePassword(String password)
	{
		credentials().edit().putString("password", password).commit();
	}

	/**
	 * Logging out forgets the saved account.
	 */
	public static void setMPLogout()
	{
		credentials().edit().remove("username").remove("password").commit();
	}
}
