package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLiveHTML;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;

/**
 * The online-account page. The account's credentials are kept in preferences, so they outlive a
 * restart. The page's address is the setting glive_url; the extras go with it as parameters.
 */
public class GLLiveActivity extends Activity
{
	private static final String PREFS_NAME = "GLLivePrefs";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WebView page = new WebView(this);
		page.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps the page's links inside this view rather than opening a
		// browser.
		page.setWebViewClient(new WebViewClient());
		setContentView(page);

		Intent intent = getIntent();
		// appendQueryParameter encodes each value. A missing language extra sends 0.
		Uri.Builder url = Uri.parse(getString(R.string.glive_url)).buildUpon()
				.appendQueryParameter("gginame", intent.getStringExtra("gginame"))
				.appendQueryParameter("language", String.valueOf(intent.getIntExtra("language", 0)));
		// goto_page comes from launchGLLiveHTML5, the rest from loginGLLive
		for (String extra : new String[] { "goto_page", "trophies", "username", "password" })
		{
			// Only extras that are present are added, so none is sent empty.
			if (intent.hasExtra(extra))
				url.appendQueryParameter(extra, intent.getStringExtra(extra));
		}
		page.loadUrl(url.build().toString());
	}

	/**
	 * Needs SUtils' context. The saves and setMPLogout use the same file and keys, so getters read
	 * what they wrote.
	 */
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
		// Both keys go in one commit, so neither is left without the other.
		credentials().edit().remove("username").remove("password").commit();
	}
}
