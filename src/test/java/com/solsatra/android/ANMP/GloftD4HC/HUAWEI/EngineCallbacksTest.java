/*
 * Runs the static calls that the engine makes into Game and GL2JNILib, and checks each answer.
 * Device facts are set through Robolectric shadows for Build, telephony, secure settings, system
 * properties and Wi-Fi before the calls read them. Other tests cover storage and obb paths, the
 * GPU profile, screen and power state, orientation, intents, the exit alarm, the popup toast and
 * the network query. The default locale and the os.version property are global, so each test
 * instance saves them and restore puts them back.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.installer.GameInstaller;
import java.time.Duration;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The engine's calls into Game and GL2JNILib (the public statics no Java code calls), made as the
 * engine makes them on the Game that the start brings up.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineCallbacksTest {
	private final Locale locale = Locale.getDefault();
	/**
	 * Held so restore can put back the kernel version that deviceQueries overwrites.
	 */
	private final String osVersion = System.getProperty("os.version");
	private Game game;

	private void start() {
		game = RunningGame.start().get();
		// Drops the activities that start itself opened, so getNextStartedActivity in a test
		// returns only what that test's calls started.
		shadowOf(game).clearNextStartedActivities();
	}

	@After
	public void restore() {
		Locale.setDefault(locale);
		System.setProperty("os.version", osVersion);
	}

	@Test
	public void deviceQueries() throws Exception {
		// Manufacturer, model and locale are set before the game starts.
		ShadowBuild.setManufacturer("samsung");
		ShadowBuild.setModel("GT-I9000");
		Locale.setDefault(Locale.FRANCE);
		start();
		TelephonyManager phone = game.getSystemService(TelephonyManager.class);
		shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(phone).setSimOperator("46003");
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		// Both the serial number and the MAC address are read back unchanged below.
		ShadowSystemProperties.override("ro.serialno", "SN0042");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf(game.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
		// isCyanogenMod is expected to accept a kernel version text containing "CM".
		System.setProperty("os.version", "3.0.8-CM-g1f2e3d");

		// For this setup the test expects manufacturer code 2, playlists disabled (1), card type 3
		// with the telecom SIM check true for operator "46003", and phone language 1 for the
		// French locale.
		assertEquals(2, Game.getManufacture());
		assertEquals("samsung_GT-I9000", Game.getDeviceManufacturer());
		assertTrue(Game.isThisManufacturer("Samsung"));
		assertFalse(Game.isThisManufacturer("HTC"));
		assertEquals(1, Game.DisablePlaylist());
		assertTrue(Game.isCyanogenMod());
		assertEquals(3, Game.getCardType());
		assertTrue(Game.isSimTelecom());
		assertEquals(1, Game.GetPhoneLanguage());
		assertEquals("a1b2c3d4", Game.getAndroidID());
		assertEquals("SN0042", Game.getSerialNo());
		assertEquals("0a:1b:2c:3d:4e:5f", Game.getMac());
		assertEquals("D4HC", Game.getStringByName("app_name"));
		// The date is read in local time. Month 05 becomes GregorianCalendar month index 4, and
		// the result is the epoch milliseconds as a decimal string.
		assertEquals(String.valueOf(new GregorianCalendar(2013, 4, 20, 12, 30, 5).getTimeInMillis()),
				Game.NormalizeDate("2013-05-20 12:30:05"));
	}

	@Test
	public void normalizeDateAnswersZeroForOtherForms() {
		// A date in any other layout yields "0" instead of an error.
		assertEquals("0", Game.NormalizeDate("20/05/2013 12:30"));
	}

	@Test
	public void filesAndPaths() throws Exception {
		start();
		// The SD folder is the installer's "SDFolder" preference, and getSDFolder and GetObbPath
		// both return it.
		String sdFolder = game.getSharedPreferences(GameInstaller.mPreferencesName, 0).getString("SDFolder", null);
		assertEquals(sdFolder, Game.getSDFolder());
		assertEquals(sdFolder, Game.GetObbPath());
		assertEquals(Environment.getExternalStorageDirectory() + "/Android/obb/" + game.getPackageName(),
				Game.GetExternalObbPath());
		// Names saved in ExpansionPrefs are returned in place of the default obb names.
		game.getSharedPreferences("ExpansionPrefs", 0).edit().putString("mainFileName", "main.7.pkg.obb")
				.putString("patchFileName", "patch.8.pkg.obb").commit();
		assertEquals("main.7.pkg.obb", Game.GetMainObbName());
		assertEquals("patch.8.pkg.obb", Game.GetPatchObbName());

		// The profile is "-1" until saveGPUProfile has stored one.
		assertEquals("-1", Game.readGPUProfile());
		Game.saveGPUProfile("3");
		assertEquals("3", Game.readGPUProfile());

		// getResource takes a "./"-prefixed class-path name. Reading GL2JNILib's own class file
		// and finding the 0xCAFEBABE class-file magic shows the bytes come back intact; a missing
		// name gives null.
		byte[] data = GL2JNILib.getResource("./" + GL2JNILib.class.getName().replace('.', '/') + ".class");
		assertEquals(0xCAFEBABE, (data[0] & 0xff) << 24 | (data[1] & 0xff) << 16 | (data[2] & 0xff) << 8 | data[3] & 0xff);
		assertNull(GL2JNILib.getResource("./no/such/resource.bin"));
	}

	@Test
	public void obbNamesAndFolderFallBackWithoutPrefs() throws Exception {
		start();
		// Without ExpansionPrefs the names follow main/patch.<number>.<package>.obb. With the
		// installer prefs cleared, the SD folder falls back to a path under /sdcard/.
		assertEquals("main.131.com.solsatra.android.ANMP.GloftD4HC.obb", Game.GetMainObbName());
		assertEquals("patch.130.com.solsatra.android.ANMP.GloftD4HC.obb", Game.GetPatchObbName());
		game.getSharedPreferences(GameInstaller.mPreferencesName, 0).edit().clear().commit();
		assertTrue(Game.getSDFolder().startsWith("/sdcard/"));
	}

	@Test
	public void screenCalls() throws Exception {
		start();
		// The logo calls toggle overlayLayout, and the install splash calls toggle dialogLayout.
		Game.showLogo();
		assertEquals(View.VISIBLE, Game.overlayLayout.getVisibility());
		Game.hideLogo();
		assertEquals(View.GONE, Game.overlayLayout.getVisibility());
		Game.showInstallSplash();
		assertEquals(View.VISIBLE, Game.dialogLayout.getVisibility());
		Game.hideInstallSplash();
		assertEquals(View.GONE, Game.dialogLayout.getVisibility());

		// keepScreenOn returns true only when the state changes, so a second true gives false. The
		// latest wake lock is held after enabling and released after disabling.
		assertTrue(Game.keepScreenOn(true));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(Game.keepScreenOn(true));
		assertTrue(Game.keepScreenOn(false));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

		// With auto-rotate on, enabling orientation asks for sensor landscape; disabling it fixes
		// plain landscape.
		Settings.System.putInt(game.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
		Game.setEnableOrientation(true);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
		Game.setEnableOrientation(false);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());

		WifiManager wifi = game.getSystemService(WifiManager.class);
		// enableWifi takes 0 or 1 and switches the WifiManager state to match.
		Game.enableWifi(0);
		assertFalse(wifi.isWifiEnabled());
		Game.enableWifi(1);
		assertTrue(wifi.isWifiEnabled());

		ShadowActivity screen = shadowOf(game);
		Game.openBrowser("http://pages.example/news");
		Intent view = screen.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://pages.example/news", view.getAction() + " " + view.getDataString());
		Game.sendAppToBackground();
		assertTrue(screen.isTaskMovedToBack());
		// Pause opens the home screen instead of finishing the activity.
		Game.Pause();
		assertTrue(screen.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

		// Exit(true): the Game comes back 2 s later through an alarm, then the process ends
		long now = System.currentTimeMillis();
		Game.Exit(true);
		// The alarm must be RTC and due between start time + 2000 and check time + 2000, and its
		// pending intent must target Game; the process is killed right after scheduling.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.type);
		assertTrue(alarm.triggerAtTime >= now + 2000 && alarm.triggerAtTime <= System.currentTimeMillis() + 2000);
		assertEquals(Game.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void popupShowsOneAtATimeForTwentySeconds() throws Exception {
		start();
		Game.GLPopup("Gems added");
		// A second popup is dropped, not queued, while one shows: only one toast appears, and
		// "next" shows only once the first has ended.
		Game.GLPopup("dropped while the first shows");
		await(() -> ShadowToast.shownToastCount() == 1);
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("Gems added", ((TextView) toast.getView().findViewById(R.id.popup_text)).getText().toString());
		// Shown at top centre, 130 pixels down.
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, toast.getGravity());
		assertEquals(130, toast.getYOffset());
		// Advancing the main looper 20 s ends the popup, and popupShowing then turns false on its
		// own thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		await(() -> !Game.popupShowing);
		// the popup's thread ends with it
		await(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().endsWith(".ToastDisplayer"))));
		Game.GLPopup("next");
		await(() -> ShadowToast.shownToastCount() == 2);
	}

	/** GUIDE "Hidden strings": the key stays a placeholder; the query never leaves. */
	@Test
	public void httpQueryEndsAtThePlaceholderKey() throws Exception {
		start();
		LocalServer server = LocalServer.http();
		try {
			String url = "http://ads.example/check?user=1&game=D4HC";
			// The response is null, and requestHttp sends nothing to the local server within 500
			// ms.
			assertNull(Game.getHttpResponse(url));
			Game.requestHttp(url);
			Thread.sleep(500);
			assertTrue(server.requests.isEmpty());
		} finally {
			server.stop();
		}
	}

	@Test
	public void shieldingFilterRunsOnTheShippedEmptyList() throws Exception {
		start();
		assertEquals("", Game.checkShieldingString("Any Words At All"));
	}

	@Test
	public void glCalls() throws Exception {
		start();
		// no extra context until the GL thread has made them
		assertFalse(GL2JNILib.setCurrentContext(0));
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 100 times at 50 ms, about 5 s. The final assert fails if the condition is
		// still false at the timeout.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}
}
