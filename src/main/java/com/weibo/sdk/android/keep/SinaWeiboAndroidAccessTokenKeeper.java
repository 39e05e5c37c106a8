package com.weibo.sdk.android.keep;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * Keeps the Weibo access token, its expiry time and the user's uid in SharedPreferences, so that
 * the next start can log in again without a request.
 */
public class SinaWeiboAndroidAccessTokenKeeper
{
	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	public static void keepAccessToken(Context context, Oauth2AccessToken token, long uid)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("token", token.getToken());
		editor.putLong("expiresTime", token.getExpiresTime());
		editor.putLong("uid", uid);
		// commit writes before returning, so the token is on disk once this returns.
		editor.commit();
	}

	public static void clear(Context context)
	{
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}

	/**
	 * Returns null when no token is kept. The token is rebuilt with the seconds left until its
	 * kept expiry time, so one that has expired is not a valid session.
	 */
	public static Oauth2AccessToken readAccessToken(Context context)
	{
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		String token = pref.getString("token", null);
		if (token == null)
			return null;
		// The expiry is kept in epoch milliseconds. For example, 90,000 ms from now gives "90". An
		// expired token gives a negative count.
		long secondsLeft = (pref.getLong("expiresTime", 0) - System.currentTimeMillis()) / 1000;
		return new Oauth2AccessToken(token, Long.toString(secondsLeft));
	}

	/**
	 * Returns -1 when no uid is kept.
	 */
	public static long getUid(Context context)
	{
		// A kept uid of -1 cannot be told from none.
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getLong("uid", -1);
	}
}
