/*
 * Opens the in-game browser on a fixed page and drives its WebViewClient by hand to check the
 * progress dialog, the load-error path and how links are routed. Activities the browser starts are
 * read back with FreeGamesScreenTest.nextOpened, which the tests call until it returns null. Setup
 * drains the targets opened while the game launched, so each test sees only its own. Teardown
 * closes the screens again.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static com.solsatra.android.ANMP.GloftD4HC.HUAWEI.FreeGamesScreenTest.nextOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import enginestub.EngineCalls;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class InGameBrowserTest {
	private InGameBrowser browser;
	private WebView view;
	private WebViewClient client;

	@Before
	public void openBrowser() {
		Game game = RunningGame.start().get();
		// Language 2 is passed as an intent extra; the strings asserted below are the _de
		// resources.
		Intent intent = new Intent(game, InGameBrowser.class).setData(Uri.parse("http://ads.example/news.html")).putExtra("language", 2);
		browser = Robolectric.buildActivity(InGameBrowser.class, intent).setup().get();
		view = browser.webView;
		client = shadowOf(view).getWebViewClient();
		while (nextOpened() != null)
			;
	}

	@After
	public void tearDown() {
		FreeGamesScreenTest.closeScreens();
	}

	@Test
	public void showsItsUrlWithProgressInTheLanguageAndALoadErrorClosesIt() {
		assertEquals("http://ads.example/news.html", shadowOf(view).getLastLoadedUrl());
		// Page events are invoked directly on the client, because Robolectric's web view loads
		// nothing by itself.
		client.onPageStarted(view, "http://ads.example/news.html", null);
		ProgressDialog progress = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals(browser.getString(R.string.loading_de), shadowOf(progress).getMessage());
		client.onPageFinished(view, "http://ads.example/news.html");
		assertFalse(progress.isShowing());
		// Finishing the page both hides the dialog and clears the browser's reference to it.
		assertNull(browser.progressDialog);

		// A load error hides the web view and shows an alert. Cancelling the alert, once posted
		// work runs, finishes the browser.
		client.onReceivedError(view, -2, "offline", "http://ads.example/news.html");
		assertEquals(View.INVISIBLE, view.getVisibility());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(browser.getString(R.string.connection_error_de), shadowOf(dialog).getMessage());
		dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(browser.isFinishing());
	}

	@Test
	public void routesThePageLinks() {
		// goto: links are consumed and sent to the engine as a screen shortcut.
		assertTrue(client.shouldOverrideUrlLoading(view, "goto:shop"));
		assertTrue(EngineCalls.all().contains("GL2JNILib.nativeShortcutToScreens(shop)"));
		// Each pair is a link and what then opens. Amazon web addresses are rewritten to the amzn
		// scheme, and the skt: and link: prefixes are stripped. play: with the browser's own
		// package opens the Game activity.
		String[][] opens = {
				{ "market://details?id=com.x", "market://details?id=com.x" },
				{ "amzn://apps/android?p=com.x", "amzn://apps/android?p=com.x" },
				{ "http://www.amazon.com/gp/mas/dl?p=com.x", "amzn://www.amazon.com/gp/mas/dl?p=com.x" },
				{ "skt:0000123456", "0000123456" },
				{ "link:http://news.example/a", "http://news.example/a" },
				{ "link:http://www.amazon.com/gp/y", "amzn://www.amazon.com/gp/y" },
				{ "play:" + browser.getPackageName(), Game.class.getName() } };
		for (String[] link : opens) {
			assertTrue(client.shouldOverrideUrlLoading(view, link[0]));
			assertEquals(link[1], nextOpened());
		}
		// A SKTMARKET redirect is consumed and reloaded in the same view without its pp parameter.
		// Other redirect types are left for the web view to load.
		assertTrue(client.shouldOverrideUrlLoading(view, "http://ads.example/redir/?type=SKTMARKET&pp=1&id=7"));
		assertEquals("http://ads.example/redir/?type=SKTMARKET&id=7", shadowOf(view).getLastLoadedUrl());
		assertFalse(client.shouldOverrideUrlLoading(view, "http://ads.example/redir/?type=GAME&id=7"));
		assertFalse(browser.isFinishing());
		// unavailable: closes the browser.
		client.shouldOverrideUrlLoading(view, "unavailable:");
		assertTrue(browser.isFinishing());
	}
}
