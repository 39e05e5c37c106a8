/*
 * Stand-in for the Weibo SDK's entry point: holds the app key and redirect URL that sign-in is for.
 */
package com.weibo.sdk.android;

public class Weibo {
	public static boolean isWifi;

	private static Weibo instance;

	String appKey;
	String redirectUrl;

	public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new Weibo();
		}
		instance.appKey = appKey;
		instance.redirectUrl = redirectUrl;
		return instance;
	}
}
