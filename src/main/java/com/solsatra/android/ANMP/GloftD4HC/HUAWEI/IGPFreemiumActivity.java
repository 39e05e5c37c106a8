package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * The free-games screen and the rewards it brings.
 */
public class IGPFreemiumActivity extends Activity
{
	/**
	 * The index also picks from the three string-id arrays below, so all four must keep the same
	 * order and length.
	 */
	public static String languageCodes[] = { "EN", "FR", "DE", "IT", "SP", "JP", "KR", "CN", "BR" };

	// True while the screen is up
	public static boolean launched = false;

	// What the free-games page last reported
	static String rewardsAvailable = "";
	/**
	 * Written from the WebView's JavaScript thread. They are static, so the getters still answer
	 * after the screen closes.
	 */
	static String rewardsUser = "";

	// The page's address as IGPActivity builds its own, on the free-games host; the device id goes
	// in plain, as in the rewards request.
	static String urlTemplate = "https://ads.publisher.example/redir/android/index.php?from=GAME_CODE&lg=LANGUAGE&udid=UDIDPHONE&d=DEVICE_ANDROID&f=FIRMWARE_ANDROID&ver=GAME_VERSION&country=COUNTRY_DETECTED&height=DEVICE_HEIGHT";

	// Texts of the progress and error dialogs, one per language
	int[] progressMessages = { R.string.loading_en, R.string.loading_fr, R.string.loading_de, R.string.loading_it, R.string.loading_sp, R.string.loading_jp, R.string.loading_kr, R.string.loading_cn, R.string.loading_br };
	int[] buttonLabels = { R.string.ok_en, R.string.ok_fr, R.string.ok_de, R.string.ok_it, R.string.ok_sp, R.string.ok_jp, R.string.ok_kr, R.string.ok_cn, R.string.ok_br };
	int[] errorMessages = { R.string.connection_error_en, R.string.connection_error_fr, R.string.connection_error_de, R.string.connection_error_it, R.string.connection_error_sp, R.string.connection_error_jp, R.string.connection_error_kr, R.string.connection_error_cn, R.string.connection_error_br };
	int languageIndex = 0;

	WebView webView;
	String homeUrl;
	String secondaryUrl = "https://ads.publisher.example/redir/android/index.php?page=gameinformation";
	// A link to this address closes the page
	String closeUrl = "http://signal-back.example";
	boolean inAdsPage = false;
	// Where a PLAY link goes when its game is not installed
	String pendingUrl = null;

	/**
	 * What the page hands over through window.JSInterface once it has loaded.
	 */
	static class JSInterface
	{
		/**
		 * Since API level 17 only methods with this annotation can be called from the page.
		 */
		@JavascriptInterface
		public void getRewardsAvailable(String rewards)
		{
			rewardsAvailable = rewards;
		}

		@JavascriptInterface
		public void getRewardsUser(String rewards)
		{
			rewardsUser = rewards;
		}

		// The page's list of installed games; nothing in the game reads it.
		@JavascriptInterface
		public void getInstalledGames(String games)
		{
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		launched = true;
		languageIndex = getIntent().getIntExtra("language", 0);
		// An out-of-range language falls back to 0, so the arrays can't be indexed past their end.
		if ((languageIndex < 0) || (languageIndex >= languageCodes.length))
			languageIndex = 0;

		String udid = Device.getDeviceId();
		// With neither IMEI nor serial, a fixed id is sent.
		if (udid == null)
			udid = "APP_EMU_001";
		// The last step removes every space, including those in the maker and model: "Some
		// Maker_Model X" becomes "SomeMaker_ModelX".
		homeUrl = urlTemplate.replace("LANGUAGE", languageCodes[languageIndex]).replace("GAME_CODE", "D4HC")
				.replace("COUNTRY_DETECTED", Locale.getDefault().getCountry()).replace("UDIDPHONE", udid)
				.replace("DEVICE_ANDROID", Build.MANUFACTURER + "_" + Build.MODEL).replace("FIRMWARE_ANDROID", Build.VERSION.RELEASE)
				.replace("GAME_VERSION", "1.3.0").replace("DEVICE_HEIGHT", "" + getResources().getDisplayMetrics().heightPixels)
				.replaceAll(" ", "");

		FrameLayout layout = new FrameLayout(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// "JSInterface" is the name the page calls on window.
		webView.addJavascriptInterface(new JSInterface(), "JSInterface");
		webView.setWebViewClient(new IgpWebViewClient(this));
		webView.setWebChromeClient(new IgpChromeClient(this));
		layout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ImageButton closeButton = new ImageButton(this);
		closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		closeButton.setOnTouchListener(new ButtonTouchListener(this));
		layout.addView(closeButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		setContentView(layout);
		webView.loadUrl(homeUrl);
	}

	@Override
	public void onBackPressed()
	{
		// Back closes the whole screen rather than going back in the page's history.
		finishPage();
	}

	/**
	 * Closes the screen and lets the game open it again.
	 */
	void finishPage()
	{
		launched = false;
		// Game.igpLaunched is cleared only here, not in onDestroy.
		Game.igpLaunched = false;
		finish();
	}

	@Override
	protected void onDestroy()
	{
		launched = false;
		super.onDestroy();
	}

	/**
	 * Fetches the pending rewards on a thread of their own; each one reaches the callback.
	 */
	public static void retrieveItems(int language, String gameCode, ResultCallback callback)
	{
		new Thread(new RewardsFetcher(gameCode, language, callback)).start();
	}

	public static String getRewardsAvailable()
	{
		return rewardsAvailable;
	}

	public static String getRewardsUser()
	{
		return rewardsUser;
	}

	static void openMarketLink(IGPFreemiumActivity activity, String url)
	{
		try
		{
			// With no app for the link the exception is swallowed and nothing opens.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Opens a vnd.youtube: link; when nothing handles it, the video opens as a YouTube web page
	 * (as IGPActivity.openLink does).
	 */
	static void openYoutubeLink(IGPFreemiumActivity activity, String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// The text after the prefix becomes the video id: "vnd.youtube:abc" gives v=abc.
		if (activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0)
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + url.replace("vnd.youtube:", "")));
		try
		{
			activity.startActivity(intent);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Asks the ad server where a redirect link leads: the target of its redirect, or null when it
	 * answers none or can't be reached.
	 */
	static String resolveRedirect(IGPFreemiumActivity activity, String url)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Redirects are not followed, so the first answer's Location header is read. Reading
			// the header makes the request.
			connection.setInstanceFollowRedirects(false);
			String location = connection.getHeaderField("Location");
			connection.disconnect();
			// An answer without a Location header gives null.
			return location;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * GETs the URL and returns the body, or null on any failure.
	 */
	public static String getHttpResponse(String url)
	{
		BufferedReader in = null;
		String page = null;
		try
		{
			in = new BufferedReader(new InputStreamReader(new URL(url).openStream()));
			StringBuffer sb = new StringBuffer("");
			String line;
			// readLine drops the line breaks, so the lines are joined with no separator.
			while ((line = in.readLine()) != null)
			{
				sb.append(line);
			}
			page = sb.toString();
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				// Runs on failure too. page then stays null.
				if (in != null)
					in.close();
			}
			catch (Exception e)
			{
			}
		}
		return page;
	}
}
