/*
 * Tests the in-game welcome page with a local HTTP server on port 80. A page cached under the
 * external files folder opens at once, an uncached one is downloaded first, and the page's links
 * go to the engine, the browser, an ad redirect, or out of the screen. Each test starts from a
 * running Game and first drains the browser opens left over from earlier work.
 * SplashScreenActivity's static fields carry state between the game's threads and the test, so the
 * tests set them before each step that reads them.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static com.solsatra.android.ANMP.GloftD4HC.HUAWEI.FreeGamesScreenTest.awaitOpened;
import static com.solsatra.android.ANMP.GloftD4HC.HUAWEI.FreeGamesScreenTest.nextOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebViewClient;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import enginestub.EngineCalls;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {
	private LocalServer server;
	private Game game;
	private File files;
	private String code;

	@Before
	public void setUp() throws Exception {
		// The server is up before the game starts, so each request the game sends to its hosts
		// lands in this server's log.
		server = LocalServer.http();
		// Welcome pages are kept under getExternalFilesDir, which needs external storage reported
		// as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		game = RunningGame.start().get();
		files = game.getExternalFilesDir(null);
		// The phone's language index picks the folder name used in a cached page's path, as in
		// WelcomeScreens/3/<code>/welcome.html.
		code = SplashScreenActivity.languageCodes[Game.GetPhoneLanguage()];
		SplashScreenActivity.isDownloading = false;
		// Takes every queued browser open until none is left, so nextOpened in a test sees only
		// that test's opens.
		while (nextOpened() != null)
			;
	}

	@After
	public void tearDown() {
		server.stop();
		// Screens a test left open are closed with the free games test's helper, so the next test
		// starts clean.
		FreeGamesScreenTest.closeScreens();
	}

	private static Intent awaitScreen() throws InterruptedException {
		// Waits while a launch is still loading, for at most 200 × 50 ms = 10 s, then takes the
		// next Activity the application started, or null if it started none.
		for (int i = 0; i < 200 && SplashScreenActivity.isLoadingWelcome; i++)
			Thread.sleep(50);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static SplashScreenActivity open(Intent intent) {
		// Runs the screen through create, start and resume with the launcher's intent, as the
		// device does.
		return Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
	}

	@Test
	public void launchWelcomeScreenOpensTheCachedPageAndAGotoLinkGoesBackToTheGame() throws Exception {
		File page = new File(files, "WelcomeScreens/3/" + code + "/welcome.html");
		page.getParentFile().mkdirs();
		Files.write(page.toPath(), "<html>welcome</html>".getBytes(StandardCharsets.UTF_8));
		// an earlier download in another language does not change this one
		SplashScreenActivity.currentLanguage = 5;
		Game.launchWelcomeScreen(3);
		Intent intent = awaitScreen();
		assertEquals(page.getPath(), intent.getStringExtra("filePath"));
		assertTrue(intent.getBooleanExtra("wasCached", false));
		assertEquals(Game.GetPhoneLanguage(), intent.getIntExtra("language", -1));
		Game.launchWelcomeScreen(3);
		// A second launch of the same page starts nothing while the first screen is still pending.
		// After the goto link below closes the screen, a launch starts one again.
		assertNull(awaitScreen());

		SplashScreenActivity screen = open(intent);
		ShadowWebView web = shadowOf(screen.webView);
		assertEquals("file://" + page.getPath(), web.getLastLoadedUrl());
		assertTrue(web.getWebChromeClient() instanceof SilentChromeClient);
		// The long-click listener returns true, so it consumes the press.
		assertTrue(shadowOf(screen.webView).getOnLongClickListener().onLongClick(screen.webView));
		// The page does not load a goto: link itself. The name after the colon, here shop, goes to
		// the engine's shortcut call, and the screen finishes.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(screen.webView, "goto:shop"));
		assertTrue(EngineCalls.all().contains("GL2JNILib.nativeShortcutToScreens(shop)"));
		assertTrue(screen.isFinishing());
		Game.launchWelcomeScreen(3);
		assertEquals(page.getPath(), awaitScreen().getStringExtra("filePath"));
	}

	@Test
	public void anUncachedPageIsDownloadedFirstButItsAddressStopsAtTheEncrypter() throws Exception {
		// the device has its ids, as a phone has
		Context app = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		// Device reads its ids only once. Clearing initialized makes it read the ids just set.
		ReflectionHelpers.setStaticField(Device.class, "initialized", false);
		Game.launchWelcomeScreen(4);
		// Waits at most 10 s, until the download has been flagged and the WelcomePageLoader thread
		// is gone.
		for (int i = 0; i < 200 && (!SplashScreenActivity.isDownloading || running("WelcomePageLoader")); i++)
			Thread.sleep(50);
		// the loader thread died in Encrypter.crypt: the plain address is all it built, and the
		// launcher waits for a download that never ends
		assertTrue(SplashScreenActivity.welcomeUrl.startsWith("http://ads.example/redir/android/welcome.php?ver=1.3.0&lg=" + code + "&"));
		assertTrue(SplashScreenActivity.welcomeUrl.endsWith("&udid=356938035643809&hdidfv=" + Device.getHDIDFV() + "&width="
				+ SplashScreenActivity.webViewWidth + "&height=" + SplashScreenActivity.webViewHeight + "&id=4&dl=1&ingamebrowser=1"));
		assertTrue(SplashScreenActivity.isDownloading);
		assertTrue(running("CachedWelcomeLauncher"));
		// No request reached the ad host, so the download was never sent.
		assertTrue(server.requests.stream().noneMatch(request -> request.host.equals("ads.example")));
		SplashScreenActivity.isDownloading = false;
		// Even with the download flag cleared, no screen is started.
		assertNull(awaitScreen());
	}

	private static boolean running(String runnable) {
		// Checks every live thread's stack for a frame of the named class's run method, by
		// matching the text Name.run( in the printed frames.
		return Thread.getAllStackTraces().values().stream().anyMatch(
				stack -> Arrays.toString(stack).contains(runnable + ".run("));
	}

	@Test
	public void launchSplashRunnableHandsOnThePageOnlyWhenItDownloaded() throws Exception {
		// The page refers to its image by a full address on the ad host. The server serves both,
		// so the loader can store the page and its image side by side.
		server.page("/welcome.html", 200, "<html>\n<img src=\"http://ads.example/img/map.png\" usemap=\"#m\">\n</html>", null)
				.page("/img/map.png", 200, "PNG", null);
		SplashScreenActivity.welcomeUrl = "http://ads.example/welcome.html";
		new LaunchSplashRunnable(2).run();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(2, intent.getIntExtra("language", -1));
		File page = new File(files, "welcome/welcome.html");
		assertEquals(page.getPath(), intent.getStringExtra("filePath"));
		// In the saved page, the image source is rewritten to the bare file name map.png, which
		// lies next to welcome.html.
		assertTrue(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).contains("<img src=\"map.png\" usemap=\"#m\">"));
		assertEquals("PNG", new String(Files.readAllBytes(new File(files, "welcome/map.png").toPath()), StandardCharsets.UTF_8));

		// No page is set for this path, so the server answers 404. No file is handed on, and the
		// screen loads the address itself.
		SplashScreenActivity.welcomeUrl = "http://ads.example/gone.html";
		new LaunchSplashRunnable(2).run();
		intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertFalse(intent.hasExtra("filePath"));
		assertEquals("http://ads.example/gone.html", shadowOf(open(intent).webView).getLastLoadedUrl());
	}

	@Test
	public void linkHandlerRoutesThePageLinks() throws Exception {
		// The server answers the ad redirect with a 302 whose Location is a link: address. The
		// browser is then opened with the address inside that Location.
		server.page("/redir/", 302, "", "link:http://news.example/b");
		Game.welcomeLaunched = true;
		SplashScreenActivity screen = open(new Intent(game, SplashScreenActivity.class).putExtra("filePath", "/x/welcome.html"));
		WebViewClient client = shadowOf(screen.webView).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(screen.webView, "link:http://news.example/a"));
		assertEquals("http://news.example/a", nextOpened());
		client.shouldOverrideUrlLoading(screen.webView, "market://details?id=com.x");
		assertEquals("market://details?id=com.x", nextOpened());
		// ad redirects are asked where they lead, on a thread of their own
		client.shouldOverrideUrlLoading(screen.webView, "http://ads.example/redir/?from=D4HC&id=1");
		assertEquals("http://news.example/b", awaitOpened());
		assertEquals("ads.example/redir/?from=D4HC&id=1", server.find("ads.example/redir/?from=D4HC&id=1"));
		// The handler returns false, so the WebView loads this ordinary page itself.
		assertFalse(client.shouldOverrideUrlLoading(screen.webView, "http://ads.example/page2.html"));
		// The exit: link finishes the screen and clears welcomeLaunched, so a later launch can
		// open the screen again.
		client.shouldOverrideUrlLoading(screen.webView, "exit:");
		assertTrue(screen.isFinishing());
		assertFalse(Game.welcomeLaunched);

		Game.welcomeLaunched = true;
		// Back also finishes the screen and clears the flag, even when the intent has no filePath
		// extra.
		screen = open(new Intent(game, SplashScreenActivity.class));
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		assertFalse(Game.welcomeLaunched);
	}
}
