package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The welcome screen: shows a welcome page, cached on the device or downloaded, in a WebView whose
 * links LinkHandler routes.
 */
public class SplashScreenActivity extends Activity
{
	// In the order of Game.GetPhoneLanguage
	public static String languageCodes[] = { "EN", "FR", "DE", "SP", "IT", "BR", "JP", "KR", "CN", "RU", "TR" };
	/**
	 * An index into languageCodes.
	 */
	public static int currentLanguage = 0;

	// Shared by the download and launch threads
	static volatile boolean isDownloading = false;
	static volatile boolean isLoadingWelcome = false;
	static int screenWidth = 0;
	static int screenHeight = 0;
	static int webViewWidth = 0;
	static int webViewHeight = 0;
	// The last welcome page address WelcomePageLoader built
	static String welcomeUrl = null;
	// WelcomePageLoader replaces the upper-case names and sends everything after the '?' encrypted
	static String welcomeUrlTemplate = "http://ads.example/redir/android/welcome.php?ver=VERSION&lg=LANG&country=COUNTRY&from=FROM&d=DEVICE&f=FIRMWARE&androidid=ANDROIDID&udid=UDIDPHONE&hdidfv=HDIDFV";

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new SilentChromeClient(this));
		webView.setWebViewClient(new LinkHandler(this));
		webView.setOnLongClickListener(new ConsumeLongClickListener(this));
		setContentView(webView);
		String filePath = getIntent().getStringExtra("filePath");
		// A cached file given in the "filePath" extra wins. Otherwise welcomeUrl is used, which is
		// null until WelcomePageLoader builds one.
		webView.loadUrl(filePath != null ? "file://" + filePath : welcomeUrl);
	}

	@Override
	public void onBackPressed()
	{
		// Back goes through close so the launch flag is cleared.
		close();
	}

	/**
	 * Goes back to the game, which may then open the welcome screen again.
	 */
	void close()
	{
		// Cleared before finish so the game can launch the screen again.
		Game.welcomeLaunched = false;
		finish();
	}

	/**
	 * Opens welcome screen number screensToShow in the phone's language, downloading it first when
	 * it is not cached.
	 */
	public static void cacheAndStart(int screensToShow)
	{
		// Set before the thread starts, so anyone polling sees loading at once.
		isLoadingWelcome = true;
		new Thread(new CachedWelcomeLauncher(String.valueOf(screensToShow), Game.GetPhoneLanguage())).start();
	}

	/**
	 * 1 when the welcome page of that id and language is cached, else 0.
	 */
	static int isWSReady(String id, int language)
	{
		// The path is external files dir + WelcomeScreens/<id>/<code>/welcome.html. For example,
		// id "2" with language 1 gives .../WelcomeScreens/2/FR/welcome.html. A language index
		// outside languageCodes throws.
		return new File(SUtils.getContext().getExternalFilesDir(null) + "/WelcomeScreens/" + id + "/" + languageCodes[language] + "/welcome.html").exists() ? 1 : 0;
	}

	/**
	 * Downloads the welcome pages of the comma-separated ids in the background.
	 */
	static void downloadWS(String ids, int language)
	{
		new Thread(new WelcomePageLoader(language, ids)).start();
	}

	/**
	 * Saves the page at url as dir/name. A page that can't be had leaves no file.
	 */
	static void downloadFile(String url, String dir, String name) throws MalformedURLException
	{
		// A malformed URL is thrown to the caller before any file is touched; I/O failures are
		// caught below.
		URL address = new URL(url);
		File file = new File(dir, name);
		try
		{
			HttpURLConnection connection = (HttpURLConnection) address.openConnection();
			InputStream in = connection.getInputStream();
			// Directories are made only after the server has answered.
			new File(dir).mkdirs();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
			out.close();
			in.close();
		}
		catch (IOException e)
		{
			// Removes a partly written file so isWSReady does not count it.
			file.delete();
		}
	}

	// Resolves a redirect link as the free-games screen does
	static String resolveRedirect(SplashScreenActivity activity, String link)
	{
		return IGPFreemiumActivity.resolveRedirect(null, link);
	}
}
