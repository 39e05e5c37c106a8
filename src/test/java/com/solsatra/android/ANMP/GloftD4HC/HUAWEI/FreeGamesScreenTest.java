/*
 * Tests the free-games screens. launchIGP opens IGPFreemiumActivity once until it closes. The
 * page's JavaScript interface passes rewards info that reaches the engine when the game resumes,
 * each resume fetches rewards from the HTTPS server into engine gem calls and a popup, and the
 * WebView client turns link schemes into started activities or page loads. The once-open flags on
 * Game are static and outlive a test, so tearDown clears them. IGPActivity's back-key handling is
 * checked against its WebView history.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import enginestub.EngineCalls;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FreeGamesScreenTest {
	private LocalServer server;
	private ActivityController<Game> game;

	/** The data of the next Activity started anywhere in the app, or null. */
	static String nextOpened() {
		// Reading the application's shadow counts activities started from any activity. The data
		// URI is returned when present, otherwise the component's class name.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return intent == null ? null : intent.getDataString() != null ? intent.getDataString() : intent.getComponent().getClassName();
	}

	static String awaitOpened() throws InterruptedException {
		// Polls up to 200 times at 50 ms, about 10 s, for activities started from other threads.
		for (int i = 0; i < 200; i++) {
			String opened = nextOpened();
			if (opened != null)
				return opened;
			Thread.sleep(50);
		}
		return null;
	}

	static boolean awaitEngine(String call) throws InterruptedException {
		// Same 10 s poll, for the text of an engine call.
		for (int i = 0; i < 200 && !EngineCalls.all().contains(call); i++)
			Thread.sleep(50);
		return EngineCalls.all().contains(call);
	}

	@Before
	public void setUp() throws Exception {
		server = LocalServer.https();
		game = RunningGame.start();
		// Discards the activity the start itself opened, so openScreen sees only the screen
		// launchIGP starts.
		shadowOf(game.get()).getNextStartedActivity();
	}

	@After
	public void tearDown() {
		server.stop();
		closeScreens();
	}

	/** The screens' once-open flags as a new process has them. */
	static void closeScreens() {
		// Both flags are static, so without this reset the next test's launchIGP would open
		// nothing.
		Game.igpLaunched = false;
		Game.welcomeLaunched = false;
	}

	private IGPFreemiumActivity openScreen(int language) {
		Game.launchIGP(language);
		Intent intent = shadowOf(game.get()).getNextStartedActivity();
		assertEquals(IGPFreemiumActivity.class.getName(), intent.getComponent().getClassName());
		// The game is paused before the screen is built, so a later game.resume() acts as the
		// return from the screen.
		game.pause();
		return Robolectric.buildActivity(IGPFreemiumActivity.class, intent).setup().get();
	}

	@Test
	public void launchIGPOpensThePageOnceAndItsRewardsInfoReachesTheEngineAfterClosing() throws Exception {
		IGPFreemiumActivity screen = openScreen(2);
		// A second launch while the screen is open starts nothing.
		Game.launchIGP(2);
		assertNull(shadowOf(game.get()).getNextStartedActivity());
		ShadowWebView web = shadowOf(screen.webView);
		// Language 2 gives lg=DE in the page URL.
		assertTrue(web.getLastLoadedUrl().startsWith("https://ads.publisher.example/redir/android/index.php?from=D4HC&lg=DE&udid="));
		// the page hands its rewards info over; meanwhile the game's view has lost focus
		IGPFreemiumActivity.JSInterface js = (IGPFreemiumActivity.JSInterface) web.getJavascriptInterface("JSInterface");
		// The counts arrive as strings "3" and "12". They reach the engine as
		// selectMoreFreeGamesEvent(3, 12) only after the close and game.resume().
		js.getRewardsAvailable("3");
		js.getRewardsUser("12");
		game.get().glView.onWindowFocusChanged(false);

		// The close button is the second child of the WebView's parent; a down then an up touch
		// presses it.
		ImageButton close = (ImageButton) ((ViewGroup) screen.webView.getParent()).getChildAt(1);
		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(screen.isFinishing());
		assertFalse(Game.igpLaunched);
		game.resume();
		assertTrue(EngineCalls.all().contains("GL2JNILib.selectMoreFreeGamesEvent(3, 12)"));
		// Closing cleared igpLaunched, so launching again opens the screen.
		Game.launchIGP(0);
		assertEquals(IGPFreemiumActivity.class.getName(), nextOpened());
	}

	@Test
	public void everyResumeFetchesRewardsIntoGemsAndAPopup() throws Exception {
		// Both items reach addIGPGems as (amount, destGameCode), and the message content "12
		// gems!" is shown as a popup.
		server.page("/redir/rewards.php", 200, "{\"status\":0,\"items\":[{\"id\":1,\"type\":\"gems\",\"amount\":5,"
				+ "\"isInstall\":1,\"destGameCode\":\"ABCD\",\"creation\":\"2014\"},{\"id\":2,\"type\":\"gems\",\"amount\":7,"
				+ "\"isInstall\":0,\"destGameCode\":\"EFGH\",\"creation\":\"2014\"}],\"message\":{\"title\":\"Gift\",\"content\":\"12 gems!\"}}", null);
		// popupShowing is cleared so the reward popup isn't dropped. igpLanguage 3 becomes lang=IT
		// in the rewards query.
		Game.popupShowing = false;
		Game.igpLanguage = 3;
		// Pause then resume starts the fetch. Its results come from another thread, hence
		// awaitEngine and the toast poll.
		game.pause().resume();
		assertTrue(awaitEngine("GL2JNILib.addIGPGems(7, EFGH)"));
		assertTrue(EngineCalls.all().contains("GL2JNILib.addIGPGems(5, ABCD)"));
		assertNotNull(server.find("ads.publisher.example/redir/rewards.php?action=retrieveitems&game_code=D4HC&game_ver=1.3.0&lang=IT&"));
		for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++)
			Thread.sleep(50);
		// The popup's text view is looked up by a numeric view id.
		assertEquals("12 gems!", ((TextView) ShadowToast.getLatestToast().getView().findViewById(2131493269)).getText().toString());
	}

	@Test
	public void webClientRoutesTheLinksOfThePage() throws Exception {
		// The server answers /redir/ with a 302 to a market link, which the GAME redirect below is
		// expected to open.
		server.page("/redir/", 302, "", "market://details?id=com.other.game");
		IGPFreemiumActivity screen = openScreen(0);
		WebView view = screen.webView;
		WebViewClient client = shadowOf(view).getWebViewClient();
		// "link:" is stripped and the rest is opened. Market and amzn links open as they are, and
		// "vnd.youtube:abc" becomes a YouTube watch URL for abc.
		assertTrue(client.shouldOverrideUrlLoading(view, "link:http://news.example/a"));
		assertEquals("http://news.example/a", nextOpened());
		client.shouldOverrideUrlLoading(view, "market://details?id=com.x");
		assertEquals("market://details?id=com.x", nextOpened());
		client.shouldOverrideUrlLoading(view, "amzn://apps/android?p=com.x");
		assertEquals("amzn://apps/android?p=com.x", nextOpened());
		client.shouldOverrideUrlLoading(view, "vnd.youtube:abc");
		assertEquals("http://www.youtube.com/watch?v=abc", nextOpened());
		// an installed game is started; for one that is not, the PLAY link's fallback opens
		client.shouldOverrideUrlLoading(view, "play:" + screen.getPackageName() + "?from=D4HC");
		assertEquals(Game.class.getName(), nextOpened());
		// A PLAY-category redirect loads in the WebView. A play: link to a package that isn't
		// installed opens the game-install redirect with old_ctg=PLAY.
		String play = "https://ads.publisher.example/redir/?from=D4HC&t=bundle&ctg=PLAY";
		client.shouldOverrideUrlLoading(view, play);
		assertEquals(play, shadowOf(view).getLastLoadedUrl());
		client.shouldOverrideUrlLoading(view, "play:com.not.installed");
		assertEquals("https://ads.publisher.example/redir/?from=D4HC&t=game&ctg=FRINSTALL&old_ctg=PLAY", nextOpened());
		// Other pages on the publisher host load in the WebView itself.
		client.shouldOverrideUrlLoading(view, "https://ads.publisher.example/page2.html");
		assertEquals("https://ads.publisher.example/page2.html", shadowOf(view).getLastLoadedUrl());
		// other ad redirects are asked where they lead, on a thread of their own
		client.shouldOverrideUrlLoading(view, "https://ads.publisher.example/redir/?from=D4HC&ctg=GAME");
		// The redirect is resolved off the main thread, so the test polls for the opened activity;
		// the server shows the request it received.
		assertEquals("market://details?id=com.other.game", awaitOpened());
		assertEquals("ads.publisher.example/redir/?from=D4HC&ctg=GAME", server.find("ads.publisher.example/redir/?from=D4HC&ctg=GAME"));
		// Any URL starting with closeUrl finishes the screen and clears igpLaunched.
		client.shouldOverrideUrlLoading(view, screen.closeUrl + "/?done=1");
		assertTrue(screen.isFinishing());
		assertFalse(Game.igpLaunched);
	}

	@Test
	public void pageLoadsShowProgressInTheLanguageAndAnErrorClosesThePage() throws Exception {
		IGPFreemiumActivity screen = openScreen(1);
		WebViewClient client = shadowOf(screen.webView).getWebViewClient();
		// The page start sets inAdsPage and shows a progress dialog in language 1's string. The
		// finish dismisses it and calls the page's getInstalledGames through a javascript: URL.
		client.onPageStarted(screen.webView, screen.homeUrl, null);
		assertTrue(screen.inAdsPage);
		ProgressDialog progress = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
		assertEquals(screen.getString(R.string.loading_fr), shadowOf(progress).getMessage());
		client.onPageFinished(screen.webView, screen.homeUrl);
		assertFalse(progress.isShowing());
		assertEquals("javascript:window.JSInterface.getInstalledGames(REWARDS_GAMES_INSTALLED)", shadowOf(screen.webView).getLastLoadedUrl());

		// A load error hides the WebView and shows a connection-error alert. Its positive button,
		// once the looper runs, finishes the screen.
		client.onReceivedError(screen.webView, -2, "offline", screen.homeUrl);
		assertEquals(View.INVISIBLE, screen.webView.getVisibility());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(R.string.connection_error_fr), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
		assertFalse(Game.igpLaunched);
		// The game is resumed before reopening, as a return from the closed screen. The reopened
		// screen is then closed with back, which also clears the flag.
		game.resume();

		IGPFreemiumActivity again = openScreen(1);
		again.onBackPressed();
		assertTrue(again.isFinishing());
		assertFalse(Game.igpLaunched);
	}

	@Test
	public void igpActivityStopsAtTheEncrypterAndGoesBackWhileItCan() throws Exception {
		Intent intent = new Intent(game.get(), IGPActivity.class).putExtra("language", 1);
		ActivityController<IGPActivity> controller = Robolectric.buildActivity(IGPActivity.class, intent);
		IGPActivity page = controller.get();
		try {
			controller.create();
			throw new AssertionError("the page URL was built");
		} catch (NullPointerException e) {
			// the placeholder key encrypts nothing, and crypt can't encode the missing result
			assertTrue(java.util.Arrays.toString(e.getStackTrace()).contains("GLUtils.Encrypter.crypt("));
		}
		// The page URL was never loaded.
		assertNull(shadowOf(IGPActivity.webView).getLastLoadedUrl());

		// the WebView has been to a second page
		ShadowWebView web = shadowOf(IGPActivity.webView);
		// Two history entries stand for a second page. When it has finished loading, back calls
		// goBack; once the first page has finished, canGoBack is false, and back opens Game and
		// finishes.
		web.pushEntryToHistory("http://ads.example/redir/android/index.php?from=D4HC");
		web.pushEntryToHistory("http://ads.example/redir/android/index.php?page=gameinformation");
		web.getWebViewClient().onPageFinished(IGPActivity.webView, "http://ads.example/redir/android/index.php?page=gameinformation");
		page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web.getGoBackInvocations());
		web.getWebViewClient().onPageFinished(IGPActivity.webView, "http://ads.example/redir/android/index.php?from=D4HC");
		assertFalse(IGPActivity.canGoBack);
		page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(Game.class.getName(), nextOpened());
		assertTrue(page.isFinishing());
	}
}
