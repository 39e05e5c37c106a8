package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.content.Intent;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

/**
 * The welcome screen.
 */
public class SplashScreenActivity extends Activity
{
	public static int currentLanguage = 0;

	/**
	 * Opens the welcome screen in the current language.
	 */
	public static void cacheAndStart(int screensToShow)
	{
		Intent intent = new Intent(SUtils.getContext(), SplashScreenActivity.class);
		intent.putExtra("language", currentLanguage);
		SUtils.getContext().startActivity(intent);
	}
}
