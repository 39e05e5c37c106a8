package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Encrypter;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLiveHTML.GLLiveActivity;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.InAppBilling;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.installer.GameInstaller;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.pluginx.PluginxRedeem;
import com.sun.net.httpserver.HttpServer;
import enginestub.EngineCalls;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The engine's calls into Game and GL2JNILib (the public statics no Java code calls), made as the
 * engine makes them on the Game that the start brings up.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineCallbacksTest {
	private final Locale locale = Locale.getDefault();
	private final String osVersion = System.getProperty("os.version");
	private Game game;

	/** The start's own way up (StartTest): launcher, chooser, logo, installer, Game. */
	private void start() throws Exception {
		StartTest start = new StartTest();
		start.freshProcess();
		// what else a new process has: no Wi-Fi service yet, no screen launched
		ReflectionHelpers.setStaticField(Game.class, "wifiManager", null);
		Game.igpLaunched = false;
		Game.welcomeLaunched = false;
		game = start.startFromLauncher(false);
		shadowOf(game).clearNextStartedActivities();
	}

	@After
	public void restore() {
		Locale.setDefault(locale);
		System.setProperty("os.version", osVersion);
	}

	@Test
	public void deviceQueries() throws Exception {
		ShadowBuild.setManufacturer("samsung");
		ShadowBuild.setModel("GT-I9000");
		Locale.setDefault(Locale.FRANCE);
		start();
		TelephonyManager phone = game.getSystemService(TelephonyManager.class);
		shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(phone).setSimOperator("46003");
		shadowOf(phone).setNetworkOperatorName("Telecom");
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		ShadowSystemProperties.override("ro.serialno", "SN0042");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("0a:1b:2c:3d:4e:5f");
		shadowOf(game.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
		System.setProperty("os.version", "3.0.8-CM-g1f2e3d");

		assertEquals(2, Game.getManufacture());
		assertEquals("gt-i9000", Game.GetPhoneModel());
		assertEquals("samsung_GT-I9000", Game.getDeviceManufacturer());
		assertTrue(Game.isThisManufacturer("Samsung"));
		assertFalse(Game.isThisManufacturer("HTC"));
		assertEquals(1, Game.DisablePlaylist());
		assertTrue(Game.isCyanogenMod());
		assertEquals(3, Game.getCardType());
		assertTrue(Game.isSimTelecom());
		assertEquals("Telecom", Game.getDeviceCarrier());
		assertEquals(1, Game.GetPhoneLanguage());
		assertEquals("FR", Game.getDeviceCountry());
		assertEquals("fr_FR", Game.getDeviceLocale());
		assertEquals(Build.VERSION.RELEASE, Game.getFirmware());
		assertEquals("a1b2c3d4", Game.getAndroidID());
		assertEquals("SN0042", Game.getSerialNo());
		assertEquals("0a:1b:2c:3d:4e:5f", Game.getMac());
		assertEquals("D4HC", Game.getStringByName("app_name"));
		assertEquals("1.0.0", Game.getVersionName(game, Game.class));
		long before = System.currentTimeMillis();
		long now = Game.GetCurrentTime();
		assertTrue(now >= before && now <= System.currentTimeMillis());
		assertEquals(String.valueOf(new GregorianCalendar(2013, 4, 20, 12, 30, 5).getTimeInMillis()),
				Game.NormalizeDate("2013-05-20 12:30:05"));
	}

	@Test
	public void cardTypeByOperator() throws Exception {
		start();
		TelephonyManager phone = game.getSystemService(TelephonyManager.class);
		shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
		String[] operators = { "46000", "46002", "46007", "46001", "46003", "310260" };
		int[] types = { 1, 1, 1, 2, 3, 4 };
		for (int i = 0; i < operators.length; i++) {
			shadowOf(phone).setSimOperator(operators[i]);
			assertEquals(operators[i], types[i], Game.getCardType());
		}
		shadowOf(phone).setSimOperator("46000");
		shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(4, Game.getCardType());
	}

	@Test
	public void normalizeDateAnswersZeroForOtherForms() {
		assertEquals("0", Game.NormalizeDate("20/05/2013 12:30"));
		assertEquals("0", Game.NormalizeDate(""));
	}

	@Test
	public void filesAndPaths() throws Exception {
		start();
		String sdFolder = game.getSharedPreferences(GameInstaller.mPreferencesName, 0).getString("SDFolder", null);
		assertEquals(sdFolder, Game.getSDFolder());
		assertEquals(sdFolder, Game.GetObbPath());
		assertEquals(Environment.getExternalStorageDirectory() + "/Android/obb/" + game.getPackageName(),
				Game.GetExternalObbPath());
		game.getSharedPreferences("ExpansionPrefs", 0).edit().putString("mainFileName", "main.7.pkg.obb")
				.putString("patchFileName", "patch.8.pkg.obb").commit();
		assertEquals("main.7.pkg.obb", Game.GetMainObbName());
		assertEquals("patch.8.pkg.obb", Game.GetPatchObbName());

		assertEquals("-1", Game.readGPUProfile());
		Game.saveGPUProfile("3");
		assertEquals("3", Game.readGPUProfile());

		byte[] data = GL2JNILib.getResource("./" + GL2JNILib.class.getName().replace('.', '/') + ".class");
		assertEquals(0xCAFEBABE, (data[0] & 0xff) << 24 | (data[1] & 0xff) << 16 | (data[2] & 0xff) << 8 | data[3] & 0xff);
		assertNull(GL2JNILib.getResource("./no/such/resource.bin"));
	}

	@Test
	public void obbNamesAndFolderFallBackWithoutPrefs() throws Exception {
		start();
		assertEquals("main.131.com.solsatra.android.ANMP.GloftD4HC.obb", Game.GetMainObbName());
		assertEquals("patch.130.com.solsatra.android.ANMP.GloftD4HC.obb", Game.GetPatchObbName());
		game.getSharedPreferences(GameInstaller.mPreferencesName, 0).edit().clear().commit();
		assertTrue(Game.getSDFolder().startsWith("/sdcard/"));
	}

	@Test
	public void screenCalls() throws Exception {
		start();
		Game.showLogo();
		assertEquals(View.VISIBLE, Game.overlayLayout.getVisibility());
		Game.hideLogo();
		assertEquals(View.GONE, Game.overlayLayout.getVisibility());
		Game.showInstallSplash();
		assertEquals(View.VISIBLE, Game.dialogLayout.getVisibility());
		Game.hideInstallSplash();
		assertEquals(View.GONE, Game.dialogLayout.getVisibility());

		assertTrue(Game.keepScreenOn(true));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertFalse(Game.keepScreenOn(true));
		assertTrue(Game.keepScreenOn(false));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

		Settings.System.putInt(game.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
		Game.setEnableOrientation(true);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
		Game.setEnableOrientation(false);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());

		WifiManager wifi = game.getSystemService(WifiManager.class);
		Game.enableWifi(0);
		assertFalse(wifi.isWifiEnabled());
		Game.enableWifi(1);
		assertTrue(wifi.isWifiEnabled());

		ShadowActivity screen = shadowOf(game);
		Game.sendAppToBackground();
		assertTrue(screen.isTaskMovedToBack());
		Game.Pause();
		assertTrue(screen.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

		// Exit(true): the Game comes back 2 s later through an alarm, then the process ends
		long now = System.currentTimeMillis();
		Game.Exit(true);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.type);
		assertTrue(alarm.triggerAtTime >= now + 2000 && alarm.triggerAtTime <= System.currentTimeMillis() + 2000);
		assertEquals(Game.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void otherScreensStartWithTheirExtras() throws Exception {
		start();
		ShadowActivity screen = shadowOf(game);
		Game.openBrowser("http://pages.example/news");
		Intent view = screen.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://pages.example/news", view.getDataString());

		Game.launchIGP(-2);
		Intent igp = screen.getNextStartedActivity();
		assertEquals(IGPFreemiumActivity.class.getName(), igp.getComponent().getClassName());
		assertEquals(0, igp.getIntExtra("language", -1));
		Game.launchIGP(3);
		assertNull(screen.getNextStartedActivity());

		Game.launchGLLiveHTML5(4, "createaccount");
		Intent live = screen.getNextStartedActivity();
		assertEquals(GLLiveActivity.class.getName(), live.getComponent().getClassName());
		assertEquals(4, live.getIntExtra("language", -1));
		assertEquals("53759", live.getStringExtra("gginame"));
		assertEquals("createaccount", live.getStringExtra("goto_page"));
		assertTrue((live.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		Game.loginGLLive("ann", "secret");
		Intent login = screen.getNextStartedActivity();
		assertEquals(GLLiveActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("ann", login.getStringExtra("username"));
		assertEquals("secret", login.getStringExtra("password"));
		assertEquals("", login.getStringExtra("trophies"));
		Game.setGLiveCredentials("ann", "secret");
		assertEquals("ann", Game.getUser_2());
		assertEquals("secret", Game.getPass());
		Game.logoutGLLive();
		assertEquals("", Game.getUser_2());

		Game.openRedeem();
		assertEquals(PluginxRedeem.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
		Game.initInAppBilling();
		assertTrue(InAppBilling.billingInfo != null);
	}

	@Test
	public void popupShowsOneAtATimeForTwentySeconds() throws Exception {
		start();
		Game.GLPopup("Gems added");
		Game.GLPopup("dropped while the first shows");
		await(() -> ShadowToast.shownToastCount() == 1);
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("Gems added", ((TextView) toast.getView().findViewById(R.id.popup_text)).getText().toString());
		assertEquals(49, toast.getGravity());
		assertEquals(130, toast.getYOffset());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		await(() -> !Game.popupShowing);
		Game.GLPopup("next");
		await(() -> ShadowToast.shownToastCount() == 2);
	}

	/** GUIDE "Hidden strings": the key stays a placeholder; the query never leaves. */
	@Test
	public void httpQueryEndsAtThePlaceholderKey() throws Exception {
		start();
		List<String> seen = Collections.synchronizedList(new ArrayList<String>());
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			seen.add(exchange.getRequestURI().toString());
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
		});
		server.start();
		try {
			String url = "http://localhost:" + server.getAddress().getPort() + "/check?user=1&game=D4HC";
			assertNull(Game.getHttpResponse(url));
			Game.requestHttp(url);
			Thread.sleep(500);
			assertTrue(seen.isEmpty());
			try {
				Encrypter.crypt("user=1&game=D4HC");
				fail("the placeholder key encrypted");
			} catch (NullPointerException expected) {
			}
		} finally {
			server.stop(0);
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

		SensorManager sensors = game.getSystemService(SensorManager.class);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		GL2JNILib.enableAccelerometer(true, 0f);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0f, 0f, 30f }).build());
		assertTrue(EngineCalls.all().contains("GL2JNILib.accelerometerEvent(0, 0, 30)"));
		GL2JNILib.enableAccelerometer(false, 0f);
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}
}
