/*
 * Runs the game as one Android activity. It loads the native library, passes lifecycle, key,
 * touch, motion and gamepad events to native code, and offers static helpers that native code
 * calls back through the shared instance. Setup is staged: onCreate checks the renderer choice and
 * starts the receivers, analytics and payment agents. onStart first opens the logo activity, then
 * the installer, and only when neither is launched does it run initGameViews once. The static
 * getters read device facts filled in by onCreate, initGameViews and GetPhoneInfo, so they depend
 * on that order. onPause and onResume pause and resume native code, the timer, the sensors and the
 * renderer together.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.method.SingleLineTransformationMethod;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solsatra.GLSocialLib.PlatformAndroid;
import com.solsatra.GLSocialLib.GameAPI.GameAPIAndroidGLSocialLib;
import com.solsatra.GLSocialLib.facebook.FacebookAndroidGLSocialLib;
import com.solsatra.GLSocialLib.weibo.SinaWeiboAndroidGLSocialLib;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Encrypter;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Tracking;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLiveHTML.GLLiveActivity;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.InAppBilling;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.installer.GameInstaller;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.pluginx.PluginxRedeem;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.utils.GoogleAnalyticsTracker;
import com.solsatra.glot.PortingJNI;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Timer;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Game extends Activity
{
	public static int sessionFlag = 0;
	/**
	 * Read from the default display in onCreate before super.onCreate; onConfigurationChanged uses
	 * the pair to size glView when landscape is forced.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	
	/**
	 * Account id of the current player, null when nobody is logged in. SetPlayerInfo and
	 * ExitPlayerInfo keep it, with level and VIP level, and report each change to
	 * ChuKongHailstoneAgent.
	 */
	public static String playerId = null;
	public static int playerLevel = 0;
	public static int playerVipLevel = 0;
	
	public static final int PERIPHERAL_GAMEPAD = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_THREE = 3;
	public static final int MODE_FOUR = 4;
	
	/**
	 * Social library objects are static and are built only once per process in initGameViews,
	 * guarded by socialLibsInitialized. onActivityResult forwards their request codes to them.
	 */
	private static PlatformAndroid platform;
	private static FacebookAndroidGLSocialLib facebookLib;
	private static SinaWeiboAndroidGLSocialLib weiboLib;
	private static GameAPIAndroidGLSocialLib gameAPILib;
	/**
	 * Fetched in onCreate and again in onResume while still null. enableWifi, getMac and
	 * isWifiEnabled treat a null manager as no Wi-Fi.
	 */
	private static WifiManager wifiManager;
	/**
	 * Assigned in onCreate. Each static helper that needs a Context or the window goes through it,
	 * so none of them may run before the first onCreate.
	 */
	public static Game instance;
	static Keyboard keyboard;
	public static final int ACTION_TWO = 2;
	public static final int ACTION_THREE = 3;
	public static final int ACTION_FOUR = 4;
	/**
	 * Full wake lock created in initGameViews. keepScreenOn acquires or releases it and does
	 * nothing while it is still null.
	 */
	static PowerManager.WakeLock wakeLock;
	/**
	 * Overlay and dialog layers are inflated in initGameViews and added over the game, starting
	 * GONE.
	 */
	static LinearLayout overlayLayout;
	static FrameLayout dialogLayout;
	public static final String profileFileName = "myProfile";
	public static int extraState;
	/**
	 * Filled by the static block below and passed to registerReceiver in onCreate, so timeReceiver
	 * gets time, date, timezone, connectivity and HDMI broadcasts until onDestroy unregisters it.
	 */
	static IntentFilter timeChangeFilter;
	/**
	 * Set only on the Sony models handled in initGameViews: true when MotionEvent.getSource can be
	 * linked and called at runtime.
	 */
	public static boolean motionEventSupported = false;
	static boolean sonyWorkaround = false;
	/**
	 * True while the configuration reports navigation as not hidden on those Sony models;
	 * GetXperiaSlideout exports it as 1 or 0.
	 */
	static boolean xperiaSlideOut = false;
	public static float touchScale = 1.0f;
	/**
	 * Set while building text input; textboxVisible returns it, so only a Korean default locale
	 * gets a visible text box.
	 */
	private static boolean isKoreanLocale = false;
	private static boolean dataSharingInitialized = false;
	public static int lastMessageCode = 0;
	public static KeyguardManager keyguardManager = null;
	public static boolean skipNextTextChange = false;
	public static boolean fullscreenIme = false;
	public static int inputType = 0;
	/**
	 * Whether the accelerometer listener should be registered. setSensorEnabled changes it, and
	 * onPause and onResume unregister and re-register the listener based on its value.
	 */
	private boolean sensorEnabled;
	/**
	 * Set only by setFacebookLibInit; until then onActivityResult drops results meant for
	 * facebookLib.
	 */
	private static boolean facebookInitialized = false;

	/**
	 * Static, so the social libraries are built once per process even when the activity is
	 * recreated.
	 */
	public static boolean socialLibsInitialized = false;
	/**
	 * Makes PortingJNI.Init run on the first onResume of the process only.
	 */
	private static boolean portingInitialized = false;
	private static boolean trackingLaunched = false;
	/**
	 * Volatile because GLPopup reads and sets it on the caller's thread while a separate thread
	 * shows the toast; while it is true, further GLPopup calls are dropped.
	 */
	static volatile boolean popupShowing = false;
	static boolean flagI = false;
	/**
	 * Words loaded by initLexiconOfShielding and searched by checkShieldingString; stays null
	 * until the asset has been read.
	 */
	private static String[] shieldingLexicon = null;

	static
	{
		timeChangeFilter = new IntentFilter();
		timeChangeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		timeChangeFilter.addAction(Intent.ACTION_TIME_CHANGED);
		timeChangeFilter.addAction(Intent.ACTION_DATE_CHANGED);
		timeChangeFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		timeChangeFilter.addAction("android.intent.action.HDMI_PLUG");
	}

	GL2JNIView glView;

	/**
	 * Loads the native library when the class is first initialised, before any native method below
	 * can be called; if loading fails, class initialisation fails.
	 */
	static
	{
		System.loadLibrary("DungeonHunter4HD");
	}

	public static boolean flagK = true;
	/**
	 * Device of the latest joystick event, set in dispatchGenericMotionEvent and
	 * gamepadDeviceUpdate.
	 */
	InputDevice currentInputDevice;
	/**
	 * Gamepad found by the last scanGamepads. It is kept so that, when no pad is found on a later
	 * scan, its name can be reported to native code with state 0.
	 */
	InputDevice motionDevice;
	/**
	 * Replaced on each onResume and cancelled on each onPause; the timer made in onCreate carries
	 * no task.
	 */
	Timer timer;
	gEditText editText;
	FrameLayout hiddenLayout;

	/**
	 * Called from onStart at most once per process, guarded by gameInitialized. Order matters:
	 * utilities and contexts first, then device workarounds, then GL2JNILib.init and nativeInit
	 * before any view. After that come the call listener, wake lock, social libraries and the
	 * hidden text layer. The overlay and dialog layers are added last so they sit above the
	 * others. gameReady is set just before them, which lets onPause and onResume pause and resume
	 * native code from then on.
	 */
	private void initGameViews()
	{
		SUtils.setContext(this);

		SendInfo.setContext(this);
		SUtils.init();
		Device.init();
		// On the two listed Sony Ericsson models, a call to getSource probes whether the running
		// platform has it; a LinkageError means it does not. Calling onConfigurationChanged
		// directly then seeds xperiaSlideOut and the pad state from the current configuration.
		if (Build.MANUFACTURER.equals("Sony Ericsson") && (Build.MODEL.equals("SO-01D") || Build.MODEL.equals("R800i")))
		{
			sonyWorkaround = true;
			try
			{
				MotionEvent evt = MotionEvent.obtain(1, 1, 0, 0.0f, 0.0f, 0);
				evt.getSource();
				motionEventSupported = true;

			}
			catch (LinkageError e)
			{
				motionEventSupported = false;
			}

			onConfigurationChanged(getResources().getConfiguration());
		}

		GL2JNILib.init();

		// Cached for the rest of the process; it stays null if the package lookup fails.
		versionName = getVersionName(instance, getClass());

		nativeInit();

		// Call-state listener; Exit and onDestroy remove it with LISTEN_NONE.
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		// Hardware volume keys then change the music stream, which onKeyDown leaves to the system.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		PowerManager pm = (PowerManager) instance.getSystemService(Context.POWER_SERVICE);
		// ON_AFTER_RELEASE keeps the screen lit for a short while after keepScreenOn(false)
		// releases the lock.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "Game");
		if (!socialLibsInitialized)
		{
			platform = new PlatformAndroid(this);
			PlatformAndroid.nativeInit();

			facebookLib = new FacebookAndroidGLSocialLib(this, this);
			FacebookAndroidGLSocialLib.nativeInit();

			weiboLib = new SinaWeiboAndroidGLSocialLib(this, this);
			SinaWeiboAndroidGLSocialLib.nativeInit();

			// The Play games/plus library shows its +1 button in a layout of its own over the game.
			RelativeLayout gameAPILayout = new RelativeLayout(this);
			addContentView(gameAPILayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			gameAPILib = new GameAPIAndroidGLSocialLib(this, gameAPILayout);
			GameAPIAndroidGLSocialLib.nativeInit();

			socialLibsInitialized = true;
		}

		// Text-input container inflated from a layout resource. It is added with 500 px top and
		// left margins and then hidden.
		hiddenLayout = (FrameLayout) getLayoutInflater().inflate(2130903094, null);
		ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		margins.topMargin = 500;
		margins.leftMargin = 500;

		if (hiddenLayout != null)
			addContentView(hiddenLayout, margins);
		hiddenLayout.setVisibility(View.GONE);

		editText = new gEditText(this);

		// A Korean default locale gives a full-width text box 110 px high at the top left. Any
		// other locale gives a wrap-content field that is made transparent below.
		isKoreanLocale = Locale.getDefault().equals(Locale.KOREA) || Locale.getDefault().equals(Locale.KOREAN);
		inputType = 524320;
		editText.setInputType(inputType);
		editText.setTransformationMethod(new SingleLineTransformationMethod());
		RelativeLayout.LayoutParams margins2;

		if (Game.textboxVisible())
		{
			margins2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 110);
			margins2.topMargin = 0;
			margins2.leftMargin = 0;

		}
		else
			margins2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		if (!Game.textboxVisible())
		{
			// A zero-length alpha animation with fillAfter keeps the field at alpha 0 while it can
			// still take focus and text.
			AlphaAnimation art = new AlphaAnimation(1.0f, 0.0f);
			art.setDuration(0);
			art.setFillAfter(true);
			editText.startAnimation(art);
			editText.setBackgroundColor(Color.TRANSPARENT);

		}

		hiddenLayout.addView(editText, margins2);

		// The field is tied to the keyboard object from GL2JNILib. onPause later finishes that
		// keyboard with its current text and closes it.
		editText.attach(hiddenLayout, GL2JNILib.getKeyboard());
		editText.setOnKeyListener(new GameKeyListener(this));
		editText.setOnFocusChangeListener(new SoftInputFocusListener(this));
		editText.setOnEditorActionListener(new EditorActionListener(this));
		// The text watcher is attached only to the invisible field; the visible Korean box relies
		// on the key and editor action listeners.
		if (!Game.textboxVisible())
			editText.addTextChangedListener(new InputTextWatcher(this));

		Game.keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

		keyboard = GL2JNILib.getKeyboard();

		// From here on, onPause and onResume call GL2JNILib.pause and resume.
		gameReady = true;

		overlayLayout = (LinearLayout) getLayoutInflater().inflate(2130903081, null);
		addContentView(overlayLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		overlayLayout.setVisibility(View.GONE);

		dialogLayout = (FrameLayout) getLayoutInflater().inflate(2130903080, null);

		addContentView(dialogLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		dialogLayout.setVisibility(View.GONE);

	}

	/**
	 * Adds the event's device to inputDevices unless that same object is already listed. It then
	 * checks each listed device against InputDevice.getDevice, and for each one it does not match
	 * it passes the name to GL2JNILib.RemoveDevice and removes it from the list.
	 */
	private void gamepadDeviceUpdate(InputEvent evt)
	{
		currentInputDevice = evt.getDevice();
		int ids[] = InputDevice.getDeviceIds();

		boolean exists = false;
		Iterator<InputDevice> it = inputDevices.iterator();
		{

			while (it.hasNext())
			{
				InputDevice element = it.next();
				if (currentInputDevice == element)
					exists = true;
			}

		}

		if (!exists)
			inputDevices.add(currentInputDevice);

		exists = false;

		it = inputDevices.iterator();
		{

			while (it.hasNext())
			{
				InputDevice element = it.next();
				for (int i = 0; i < ids.length; i++)
					if (InputDevice.getDevice(i) != null)
						if (InputDevice.getDevice(i) == element)
							exists = true;

				if (!exists)
				{
					GL2JNILib.RemoveDevice(element.getName());
					inputDevices.remove(element);
				}
			}

		}
	}

	Vector inputDevices = new Vector();

	/**
	 * The first user interaction switches the touchpad-as-pointer mode on once, through
	 * onUserInteraction.
	 */
	public boolean touched = false;
	boolean gamepadConnected = false;
	boolean gamepadFound = false;

	/**
	 * Returns 0 and has no other effect, like the other event, purchase and session methods below
	 * that only return 0 or do nothing.
	 */
	public static int add_event(String eventKey, String map_params)
	{
		return 0;
	}

	/**
	 * Builds the same hidden text layer as the text part of initGameViews, without the overlays,
	 * the social libraries or gameReady.
	 */
	private void initTextInput()
	{
		hiddenLayout = (FrameLayout) getLayoutInflater().inflate(2130903094, null);
		ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		margins.topMargin = 500;
		margins.leftMargin = 500;

		if (hiddenLayout != null)
			addContentView(hiddenLayout, margins);
		hiddenLayout.setVisibility(View.GONE);

		editText = new gEditText(this);

		isKoreanLocale = Locale.getDefault().equals(Locale.KOREA) || Locale.getDefault().equals(Locale.KOREAN);
		inputType = 524320;
		editText.setInputType(inputType);
		editText.setTransformationMethod(new SingleLineTransformationMethod());
		RelativeLayout.LayoutParams margins2;

		if (Game.textboxVisible())
		{
			margins2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 110);
			margins2.topMargin = 0;
			margins2.leftMargin = 0;

		}
		else
			margins2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		if (!Game.textboxVisible())
		{
			AlphaAnimation art = new AlphaAnimation(1.0f, 0.0f);
			art.setDuration(0);
			art.setFillAfter(true);
			editText.startAnimation(art);
			editText.setBackgroundColor(Color.TRANSPARENT);

		}

		hiddenLayout.addView(editText, margins2);

		editText.attach(hiddenLayout, GL2JNILib.getKeyboard());
		editText.setOnKeyListener(new GameKeyListener(this));
		editText.setOnFocusChangeListener(new SoftInputFocusListener(this));
		editText.setOnEditorActionListener(new EditorActionListener(this));
		if (!Game.textboxVisible())
			editText.addTextChangedListener(new InputTextWatcher(this));

		Game.keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

		keyboard = GL2JNILib.getKeyboard();
	}

	@Override
	public void onUserInteraction()
	{
		if (!touched)
		{
			setTouchpadPointer(true);
			touched = true;
		}
	}

	/**
	 * Hands the parent of the window's root view to GL2JNILib.processTouchpadAsPointer with true.
	 * Any exception is swallowed, which leaves the pointer mode as it was.
	 */
	private void setTouchpadPointer(boolean isVisible)
	{
		try
		{
			View dView = getWindow().getDecorView().getRootView();
			if (dView != null)
			{
				ViewParent vp = dView.getParent();
				if (vp != null)
					GL2JNILib.processTouchpadAsPointer(0, vp, true);
			}
		}
		catch (Exception ex)
		{

		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Applied again each time the window regains focus.
		if (hasFocus)
			setTouchpadPointer(true);
	}

	private final BroadcastReceiver timeReceiver = new SystemEventReceiver(this);
	public boolean gameReady = false;
	public boolean gamePaused = false;
	private SensorManager sensorManager;
	/**
	 * Working values for AccelerometerListener; onCreate sets shake to 0 and both readings to
	 * SensorManager.GRAVITY_EARTH.
	 */
	float shake;
	float accelCurrent;
	float accelLast;
	private final SensorEventListener sensorListener = new AccelerometerListener(this);

	public boolean gameStarted = false;

	/**
	 * Handler bound to the thread that creates the activity, which is the UI thread.
	 */
	public Handler handler = new InputHandler(this);

	/**
	 * JNI methods bound to the library loaded above. Each Java name, typos included, fixes the
	 * native symbol it binds to, so renaming one breaks the link.
	 */
	public static native void nativeInit();

	public static native void nativeNewExit();


	public static native void nativeOnTouch(int action, int id, int x, int y);

	public static native void nativeNewtorkChange(boolean wifi, boolean connected);

	public static native void nativeSetPeripheralDevice(String name, int type);

	public static native void nativeTimeChange();

	public static native void nativeOnRedeemDone(int result);

	/**
	 * Checks lowerModel, which onCreate sets; before that it is empty and every check here fails.
	 */
	public static boolean isNeedInvertTouchZone()
	{
		return lowerModel.indexOf("droid2") != -1 || lowerModel.indexOf("milestone2") != -1 || lowerModel.indexOf("motoa953") != -1;
	}

	public static boolean isNeedUsedTouchZone()
	{
		return isNeedInvertTouchZone() || lowerModel.indexOf("mb525") != -1;
	}

	/**
	 * Checks the kernel version string for "cyanogen" or "CM", both case-sensitive; a release
	 * string such as 3.0.8-CM-g1 gives true.
	 */
	public static boolean isCyanogenMod()
	{
		String release = System.getProperty("os.version");
		if (release.contains("cyanogen"))
			return true;
		if (release.contains("CM"))
			return true;
		return false;
	}

	/**
	 * Scales a raw axis value by the device's range. A magnitude within the flat dead zone gives
	 * 0; a negative value divides its magnitude by the range minimum and a positive one by the
	 * maximum. Example: flat 0.1, min -1, max 1: value -0.5 gives 0.5 / -1 = -0.5, and 0.05 gives
	 * 0.
	 */
	public static float ProcessAxis(InputDevice.MotionRange r, float value)
	{
		float abs_value = Math.abs(value);
		if (abs_value <= r.getFlat())
			return 0.0f;
		if (value < 0.0f)
			return abs_value / r.getMin();
		return abs_value / r.getMax();
	}

	public static int buy_in(String param1, int param2, double param3, String param4)
	{
		return 0;
	}

	public static int currency_given(String param1, double param2)
	{
		return 0;
	}

	/**
	 * True only when the SIM operator code is exactly 46003, the same code getCardType maps to 3.
	 */
	public static boolean isSimTelecom()
	{
		TelephonyManager manager = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
		String strOperator = manager.getSimOperator();
		if (strOperator != null && strOperator.equals("46003"))
		{
			return true;
		}
		return false;
	}

	/**
	 * Maps the SIM operator code to a card type: 46000, 46002 and 46007 give 1, 46001 gives 2,
	 * 46003 gives 3. An absent SIM, a null code or any other code gives 4. The println calls only
	 * log.
	 */
	public static int getCardType()
	{
		int state = 4;
		TelephonyManager mTelephonyManager = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);

		String IMSI = mTelephonyManager.getSimOperator();
		if (mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT || IMSI == null)
		{
			state = 4;
			System.out.println("java11111111111ifCMCCSMSicon :NOSIM");
		}
		else if (IMSI.equals("46000") || IMSI.equals("46002") || IMSI.equals("46007"))
		{
			state = 1;
			System.out.println("java11111111111ifCMCCSMSicon :CMCC");
		}
		else if (IMSI.equals("46001"))
		{
			state = 2;
			System.out.println("java11111111111ifCMCCSMSicon :UNICOM");
		}
		else if (IMSI.equals("46003"))
		{
			state = 3;
			System.out.println("java11111111111ifCMCCSMSicon :EGAME");
		}
		else
		{
			state = 4;
			System.out.println("java11111111111ifCMCCSMSicon :NOSIM");
		}
		return state;
	}

	/**
	 * Returns 1 when the lowercased model contains any of the four listed substrings, else 0;
	 * relies on lowerModel from onCreate.
	 */
	public static int DisablePlaylist()
	{
		return lowerModel.indexOf("sgh-t959") == -1 && lowerModel.indexOf("gt-i9000") == -1 && lowerModel.indexOf("sc-02b") == -1 && lowerModel.indexOf("shw-m110s") == -1 ? 0 : 1;
	}

	/**
	 * With bRestart, schedules a copy of the launching intent 2 s ahead and sleeps 1 s. It then
	 * stops POWERA and the call listener, ignoring failures, and kills its own process, so no
	 * lifecycle callback such as onDestroy follows.
	 */
	public static void Exit(boolean bRestart)
	{
		if (bRestart)
		{
			// The intent is a copy of the launching intent, with its own flags.
			PendingIntent mPendingIntent = PendingIntent.getActivity(instance.getBaseContext(), 0, new Intent(instance.getIntent()), 0);
			AlarmManager mgr = (AlarmManager) instance.getSystemService(Context.ALARM_SERVICE);
			// AlarmManager.RTC does not wake a sleeping device, so if the screen is off the
			// restart fires at the next wake.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);

			try
			{
				Thread.sleep(1000L);
			}
			catch (Exception e)
			{
			}

		}

		try
		{
			POWERA.onDestroy();
		}
		catch (Exception e)
		{
		}

		try
		{
			if (telephonyManager != null)
			{
				telephonyManager.listen(instance.phoneStateListener, PhoneStateListener.LISTEN_NONE);
			}
		}
		catch (Exception e)
		{
		}

		telephonyManager = null;
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Records the given player and reports a logout for it; a null id does nothing. playerId stays
	 * set afterwards, so a later SetPlayerInfo with a new id reports another logout first.
	 */
	public static void ExitPlayerInfo(String strAcntId, int level, int nVipLevel)
	{
		if (strAcntId != null)
		{
			playerId = strAcntId;
			playerLevel = level;
			playerVipLevel = nVipLevel;
			ChuKongHailstoneAgent.HailstoneRoleLoginOut(playerId, playerId, playerId, level, nVipLevel);
		}
	}

	/**
	 * At most one toast at a time: calls made while popupShowing is true are dropped, not queued.
	 */
	public static void GLPopup(String message)
	{
		if (!popupShowing)
		{
			popupShowing = true;
			Thread toastDisplay = new Thread(new ToastDisplayer(message));
			toastDisplay.start();
		}
	}

	/**
	 * GameTimerTask's tick: every 10 s while resumed, on the timer thread.
	 */
	static void onTimerTick(Game game)
	{
	}

	public static long GetCurrentTime()
	{
		return System.currentTimeMillis();
	}

	/**
	 * Removes one trailing slash from the external storage path before appending the package's obb
	 * folder, so a path ending in "/" does not give a double slash.
	 */
	public static String GetExternalObbPath()
	{
		String externalPath = android.os.Environment.getExternalStorageDirectory() + "";

		if (externalPath.endsWith("/"))
			externalPath = externalPath.substring(0, externalPath.length() - 1);

		return (externalPath + "/Android/obb/com.solsatra.android.ANMP.GloftD4HC.HUAWEI");
	}

	/**
	 * Returns deviceSerial when deviceImei is null or empty; GetPhoneInfo fills in both.
	 */
	public static String GetIMEI()
	{
		return deviceImei == null || deviceImei.length() == 0 ? deviceSerial : deviceImei;
	}

	/**
	 * A name stored under mainFileName in ExpansionPrefs wins. Otherwise the name is built from
	 * the fixed version 131, as main.131.<package>.obb.
	 */
	public static String GetMainObbName()
	{
		String mainObbKey = "mainFileName";
		String obbFileName = "";
		try
		{
			obbFileName = SUtils.getPreferenceString(mainObbKey, "ExpansionPrefs");
			if (obbFileName != null && obbFileName.length() > 0)
				return obbFileName;
		}
		catch (Exception ex)
		{
		}

		Integer.parseInt("130");
		obbFileName = "main." + (new Integer(131)).toString() + ".com.solsatra.android.ANMP.GloftD4HC.obb";

		return obbFileName;
	}

	/**
	 * installPath is returned only if File reports that it exists; otherwise the path comes from
	 * getTemporaryObbPath, the SD folder without a trailing slash.
	 */
	public static String GetObbPath()
	{
		String installPath = "";
		try
		{
			File dir = new File(installPath);
			if (dir.exists())
				return installPath;
		}
		catch (Exception ex)
		{
		}

		installPath = getTemporaryObbPath();

		return installPath;
	}

	/**
	 * A name stored under patchFileName in ExpansionPrefs wins. Otherwise it is
	 * patch.130.<package>.obb, built from the parsed version code.
	 */
	public static String GetPatchObbName()
	{
		String patchObbKey = "patchFileName";
		String obbFileName;
		try
		{
			obbFileName = SUtils.getPreferenceString(patchObbKey, "ExpansionPrefs");
			if (obbFileName != null && obbFileName.length() > 0)
				return obbFileName;
		}
		catch (Exception ex)
		{
		}

		int versionCode = Integer.parseInt("130");
		obbFileName = "patch." + ((new Integer(versionCode)).toString()) + ".com.solsatra.android.ANMP.GloftD4HC.obb";

		return obbFileName;
	}

	public static String GetPhoneCPUArch()
	{
		return cpuArch;
	}

	public static float GetPhoneCPUFreq()
	{
		return cpuFrequency;
	}

	public static String GetPhoneCPUName()
	{
		return cpuName;
	}

	public static String GetPhoneCPUPart()
	{
		return cpuPart;
	}

	public static String GetPhoneGPUName()
	{
		return gpuName;
	}

	/**
	 * Fills the static device fields that the getters above return. It reads GL strings, so it
	 * needs a current GL context on the calling thread, and it uses telephonyManager, which
	 * initGameViews sets. Each file read has its own catch, so a missing file leaves that field at
	 * its earlier value.
	 */
	public static void GetPhoneInfo()
	{
		try
		{
			String ext = GLES10.glGetString(GLES10.GL_EXTENSIONS);

			// The first extension found wins, in the order PVRTC 1, ATC 2, DXT1 3, ETC1 4. A GPU
			// listing both ATC and ETC1 gets 2, and one with none of them keeps the previous
			// value.
			if (ext.indexOf("GL_IMG_texture_compression_pvrtc", 0) >= 0)
				textureFormat = 1;
			else if (ext.indexOf("GL_AMD_compressed_ATC_texture", 0) >= 0)
				textureFormat = 2;
			else if (ext.indexOf("GL_EXT_texture_compression_dxt1", 0) >= 0)
				textureFormat = 3;
			else if (ext.indexOf("GL_OES_compressed_ETC1_RGB8_texture", 0) >= 0)
				textureFormat = 4;
		}
		catch (Exception e1)
		{
		}

		phoneManufacturer = Build.MANUFACTURER;
		phoneModel = Build.MODEL;

		deviceImei = telephonyManager.getDeviceId();

		// Build.SERIAL is read only above FROYO; older releases get a fixed string.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
		{

			deviceSerial = android.os.Build.SERIAL;
		}
		else
		{

			deviceSerial = "158465454";
		}

		gpuName = GLES10.glGetString(GLES10.GL_RENDERER);

		try
		{
			FileReader fstream_proc_info = new FileReader(new File("/proc/cpuinfo"));
			LineNumberReader in = new LineNumberReader(fstream_proc_info);
			String str;

			// A line is used only if it starts with the key. The value is everything after the
			// first colon, trimmed, so "Processor : ARMv7" gives "ARMv7".
			while ((str = in.readLine()) != null)
			{
				if (str.indexOf("Processor") == 0)
					cpuName = str.substring(str.indexOf(":") + 1).trim();
				else if (str.indexOf("BogoMIPS") == 0)
					cpuBogoMips = Float.valueOf(str.substring(str.indexOf(":") + 1).trim()).floatValue();
				else if (str.indexOf("CPU implementer") == 0)
					cpuArch = str.substring(str.indexOf(":") + 1).trim();
				else if (str.indexOf("CPU part") == 0)
					cpuPart = str.substring(str.indexOf(":") + 1).trim();
			}

			in.close();
			fstream_proc_info.close();

			// A GPU string containing "nvidia tegra" but no "3" is renamed by CPU ids: implementer
			// 0x41 with part 0xc0f gives Tegra 4, and part 0xc09 gives Tegra 4i.
			if (gpuName.toLowerCase().contains("nvidia tegra"))
			{
				if ((!gpuName.contains("3")) && (cpuArch.indexOf("0x41") == 0) && (cpuPart.indexOf("0xc0f") == 0))
				{

					gpuName = "NVIDIA Tegra 4";
				}
				else if ((!gpuName.contains("3")) && (cpuArch.indexOf("0x41") == 0) && (cpuPart.indexOf("0xc09") == 0))
				{

					gpuName = "NVIDIA Tegra 4i";
				}
			}

		}
		catch (IOException e)
		{
		}

		try
		{
			FileReader fstream_freq_info = new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
			LineNumberReader in2 = new LineNumberReader(fstream_freq_info);
			in2.close();
			fstream_freq_info.close();
		}
		catch (IOException e)
		{
		}

		try
		{
			FileReader fstream_freq_info = new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"));
			LineNumberReader in2 = new LineNumberReader(fstream_freq_info);
			in2.close();
			fstream_freq_info.close();
		}
		catch (IOException e)
		{
		}

		// Only the maximum frequency is kept: the first line, trimmed and parsed as a float.
		// cpufreq files give kHz, so 1500000 means 1.5 GHz.
		try
		{
			FileReader fstream_freq_info = new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
			LineNumberReader in2 = new LineNumberReader(fstream_freq_info);
			String tmp = in2.readLine().trim();

			cpuFrequency = Float.valueOf(tmp).floatValue();
			in2.close();
			fstream_freq_info.close();

		}
		catch (IOException e)
		{
		}

		try
		{
			FileReader fstream_meminfo = new FileReader(new File("/proc/meminfo"));
			LineNumberReader in3 = new LineNumberReader(fstream_meminfo);

			while (in3.readLine() != null)
			{
			}

			in3.close();
			fstream_meminfo.close();
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * Maps the ISO 639-2 language of the default locale to the game's index. Portuguese counts as
	 * 5 only for exactly pt_BR, and Chinese as 8 only for exactly zh_CN. Example: pt_PT and zh_TW
	 * both fall back to 0, like any language not listed.
	 */
	public static int GetPhoneLanguage()
	{
		Locale l = Locale.getDefault();
		String strLang = l.getISO3Language();
		String strLoc = l.toString();
		int language = 0;
		if (strLang.equals("eng"))
			language = 0;
		else if (strLang.equals("fra"))
			language = 1;
		else if (strLang.equals("deu"))
			language = 2;
		else if (strLang.equals("spa"))
			language = 3;
		else if (strLang.equals("ita"))
			language = 4;
		else if (strLang.equals("bra") || (strLang.equals("por") && strLoc.equals("pt_BR")))
			language = 5;
		else if (strLang.equals("jpn"))
			language = 6;
		else if (strLang.equals("kor"))
			language = 7;
		else if (strLang.equals("zho") && strLoc.equals("zh_CN"))
			language = 8;
		else if (strLang.equals("rus"))
			language = 9;
		else if (strLang.equals("tur"))
			language = 10;
		else
			language = 0;

		return language;

	}

	public static String GetPhoneManufacturer()
	{
		return phoneManufacturer;
	}

	/**
	 * Returns the lowercased model from onCreate, not phoneModel.
	 */
	public static String GetPhoneModel()
	{
		return lowerModel;
	}

	public static int GetTextureFormat()
	{
		return textureFormat;
	}

	public static int GetXperiaSlideout()
	{
		return xperiaSlideOut ? 1 : 0;
	}

	public static void LoadAndCheckOrders()
	{
	}

	/**
	 * Starts GameInstaller for a result with request code 100 unless it has already started;
	 * onActivityResult handles that code. Returning true makes onStart skip game setup until the
	 * installer reports back.
	 */
	private boolean launchInstaller()
	{
		if (!GameInstaller.sbStarted)
		{
			try
			{
				Intent intent = new Intent();
				intent.setClassName(getPackageName(), getPackageName() + ".installer.GameInstaller");
				startActivityForResult(intent, 100);
				for (String fileName : new ArrayList<String>())
				{
					try
					{
						new File(fileName).delete();
					}
					catch (Exception e)
					{
					}
				}
				return true;
			}
			catch (Exception e)
			{
			}
		}
		return false;
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds as a
	 * decimal string, or "0" when parsing fails. Example: in UTC, "2000-01-01 00:00:00" gives
	 * "946684800000".
	 */
	public static String NormalizeDate(String szDate)
	{
		String res = "0";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			Date d = sdf.parse(szDate);
			res = String.format("%d", d.getTime());
		}
		catch (ParseException e)
		{
		}
		return res;
	}

	/**
	 * Sends the home intent, which puts the game in the background without finishing it.
	 */
	public static void Pause()
	{
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		instance.startActivity(startMain);
	}

	public static void PrintDebug(String tag)
	{
	}

	/**
	 * A null id logs out the current player, if any. A first id logs in. A different id logs out
	 * the old one and logs in the new one. The same id again changes nothing, so level updates for
	 * an unchanged id are not stored. Logout calls pass the level values given in this call.
	 */
	public static void SetPlayerInfo(String strAcntId, int level, int nVipLevel)
	{
		if (strAcntId == null)
		{
			if (playerId != null)
			{
				ChuKongHailstoneAgent.HailstoneRoleLoginOut(playerId, playerId, playerId, level, nVipLevel);
				playerId = null;
			}
		}
		else if (playerId == null)
		{
			playerId = strAcntId;
			playerLevel = level;
			playerVipLevel = nVipLevel;
			ChuKongHailstoneAgent.HailstoneRoleLogin(playerId, playerId, playerId, level);
		}
		else if (strAcntId.compareTo(playerId) != 0)
		{
			ChuKongHailstoneAgent.HailstoneRoleLoginOut(playerId, playerId, playerId, level, nVipLevel);
			playerId = strAcntId;
			playerLevel = level;
			playerVipLevel = nVipLevel;
			ChuKongHailstoneAgent.HailstoneRoleLogin(playerId, playerId, playerId, level);
		}
	}

	public static void get_message_custom_action()
	{
	}

	public static void get_user_resource_diff()
	{
	}

	public static int purchase(String productId, String productType, int quantityPurchased, int price)
	{
		return 0;
	}

	public static void save_events_to_disk()
	{
	}

	public static void send_queued_events()
	{
	}

	public static int sessionEnd()
	{
		return 0;
	}

	public static int sessionStart()
	{
		return 0;
	}

	public static int action = 1;

	public static TelephonyManager telephonyManager = null;
	/**
	 * Instance field: each activity gets its own listener; Exit and onDestroy unregister the
	 * current one.
	 */
	private PhoneStateListener phoneStateListener = new CallStateListener(this);

	/**
	 * Runs only on API 12 and later. Each device whose upper-cased name contains HID, MOGA or GAME
	 * PAD and whose sources include the joystick class is reported to native code as
	 * PERIPHERAL_GAMEPAD. With no pad found, peripheralState goes back to 0 and the previous
	 * motionDevice is reported with that state. A null device ends the scan at once, before those
	 * reset steps.
	 */
	private void scanGamepads()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
		{
			int[] devices = InputDevice.getDeviceIds();
			gamepadFound = false;
			boolean foundPad = false;

			for (int devId : devices)
			{
				InputDevice dev = InputDevice.getDevice(devId);
				if (dev == null)
				{
					return;
				}

				boolean isPad = dev != null && (dev.getName().toUpperCase().contains("HID") || dev.getName().toUpperCase().contains("MOGA") || dev.getName().toUpperCase().contains("GAME PAD"));

				int sources = dev.getSources();
				if (isPad && (sources & InputDevice.SOURCE_CLASS_JOYSTICK) == InputDevice.SOURCE_CLASS_JOYSTICK)
				{
					foundPad = true;
					GenericGamePad.getInstance().onStateChanged(true);
					gamepadConnected = true;
					peripheralState = PERIPHERAL_GAMEPAD;
					nativeSetPeripheralDevice(dev.getName(), Game.peripheralState);
					gamepadFound = true;
					motionDevice = dev;
				}
			}

			if (!gamepadFound)
			{
				peripheralState = 0;
				if (motionDevice != null)
				{
					nativeSetPeripheralDevice(motionDevice.getName(), Game.peripheralState);
				}

				motionDevice = null;
			}

			if (!foundPad)
				if (gamepadConnected)
				{
					GenericGamePad.getInstance().onStateChanged(false);
				}
		}
	}

	/**
	 * Only joystick-class move events are translated; all others go straight to the superclass.
	 * Translated events still go on to the superclass afterwards, and its result is returned.
	 */
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event)
	{
		if ((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0 && event.getAction() == MotionEvent.ACTION_MOVE)
		{
			boolean handled = false;

			// The id of the default input method is sent with every stick event.
			String defIMEID = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
			currentInputDevice = event.getDevice();
			if (currentInputDevice == null)
			{
				handled = super.dispatchGenericMotionEvent(event);
			}
			else
			{
				String desc = currentInputDevice.getName();
				int rightJoyStickAxisX = MotionEvent.AXIS_RX;
				int rightJoyStickAxisY = MotionEvent.AXIS_RY;

				// The right stick uses RX/RY unless the device reports an RZ range; then it uses
				// Z/RZ.
				if (currentInputDevice.getMotionRange(MotionEvent.AXIS_RZ, event.getSource()) != null)
				{
					rightJoyStickAxisX = MotionEvent.AXIS_Z;
					rightJoyStickAxisY = MotionEvent.AXIS_RZ;
				}

				int leftTrigger = 0;
				int rightTrigger = 0;

				// A trigger counts as pressed at 0.9 or more, and only a press is sent. If both
				// triggers are pressed, only L2 is sent.
				if (event.getAxisValue(MotionEvent.AXIS_LTRIGGER) >= 0.9)
					leftTrigger = KeyEvent.KEYCODE_BUTTON_L2;
				if (event.getAxisValue(MotionEvent.AXIS_RTRIGGER) >= 0.9)
					rightTrigger = KeyEvent.KEYCODE_BUTTON_R2;

				if (leftTrigger != 0)
					GenericGamePad.getInstance().sendKeyEvent(leftTrigger, true);
				else if (rightTrigger != 0)
					GenericGamePad.getInstance().sendKeyEvent(rightTrigger, true);

				final InputDevice.MotionRange xRangeL = currentInputDevice.getMotionRange(MotionEvent.AXIS_X, event.getSource());
				final InputDevice.MotionRange yRangeL = currentInputDevice.getMotionRange(MotionEvent.AXIS_Y, event.getSource());
				final InputDevice.MotionRange xRangeR = currentInputDevice.getMotionRange(rightJoyStickAxisX, event.getSource());
				final InputDevice.MotionRange yRangeR = currentInputDevice.getMotionRange(rightJoyStickAxisY, event.getSource());

				// Historical samples are sent oldest first, before the current values, so native
				// code sees every batched step in order. Stick 0 is the left stick; stick 1, the
				// right stick, is sent only when both of its ranges exist.
				final int historySize = event.getHistorySize();
				for (int i = 0; i < historySize; i++)
				{
					float xValTmp = event.getHistoricalAxisValue(MotionEvent.AXIS_X, i);
					float yValTmp = event.getHistoricalAxisValue(MotionEvent.AXIS_Y, i);
					float xValTmp2 = xRangeR != null ? event.getHistoricalAxisValue(rightJoyStickAxisX, i) : 0;
					float yValTmp2 = yRangeR != null ? event.getHistoricalAxisValue(rightJoyStickAxisY, i) : 0;
					GL2JNILib.AnalogicStickEvent(desc, defIMEID, 0, Game.ProcessAxis(xRangeL, xValTmp), Game.ProcessAxis(yRangeL, yValTmp));
					if (xRangeR != null && yRangeR != null)
						GL2JNILib.AnalogicStickEvent(desc, defIMEID, 1, Game.ProcessAxis(xRangeR, xValTmp2), Game.ProcessAxis(yRangeR, yValTmp2));
				}

				float xValTmp = event.getAxisValue(MotionEvent.AXIS_X);
				float yValTmp = event.getAxisValue(MotionEvent.AXIS_Y);
				GL2JNILib.AnalogicStickEvent(desc, defIMEID, 0, Game.ProcessAxis(xRangeL, xValTmp), Game.ProcessAxis(yRangeL, yValTmp));
				if (xRangeR != null && yRangeR != null)
				{
					xValTmp = event.getAxisValue(rightJoyStickAxisX);
					yValTmp = event.getAxisValue(rightJoyStickAxisY);
					GL2JNILib.AnalogicStickEvent(desc, defIMEID, 1, Game.ProcessAxis(xRangeR, xValTmp), Game.ProcessAxis(yRangeR, yValTmp));
				}
				handled = super.dispatchGenericMotionEvent(event);
			}

			return handled;
		}
		else
		{
			return super.dispatchGenericMotionEvent(event);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Code 100 is the installer: result 1 runs onStart again to continue setup. Any other result
	 * exits: below API 17 by killing the process through Exit, otherwise by finish. Code 200
	 * restores the utility contexts. The weibo and facebook codes go to their libraries only once
	 * those are ready.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case 100:
				if (resultCode != 1)
				{
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
						Game.Exit(false);
					else
						finish();
				}
				else
				{
					onStart();
				}
				break;
			case 200:
				SUtils.setContext(instance);
				SendInfo.setContext(instance);
				break;
			case 32973:
				if (weiboLib != null)
				{
					weiboLib.onActivityResult(requestCode, resultCode, data);
				}
				break;
			case 64206:
				if (facebookInitialized)
				{
					facebookLib.onActivityResult(requestCode, resultCode, data);
				}
				break;
			// Request codes of the Play games/plus library (achievements to +1 button).
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
				if (gameAPILib != null)
					gameAPILib.onActivityResult(requestCode, resultCode, data);
				break;

			default:
				break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		if (sonyWorkaround)
		{
			super.onConfigurationChanged(newConfig);
			// Navigation that is not hidden sets xperiaSlideOut, and the pad state follows the
			// slide position.
			xperiaSlideOut = newConfig.navigationHidden == Configuration.NAVIGATIONHIDDEN_NO;
			GenericGamePad.getInstance().onStateChanged(xperiaSlideOut);
		}
		else
		{
			super.onConfigurationChanged(newConfig);
		}

		// When the hardware keyboard is hidden while the text field has focus, the soft keyboard
		// is shown instead.
		if (newConfig.hardKeyboardHidden == Configuration.KEYBOARDHIDDEN_YES && editText != null)
		{
			if (editText.isFocused())
			{
				InputMethodManager imm = (InputMethodManager) Game.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(editText, 0);
			}
		}

		// With forced landscape, glView gets the larger cached dimension as its width. Example:
		// cached 720 x 1280 gives width 1280 and height 720.
		if (GL2JNIView.forceLandscape)
		{
			if (Game.screenHeight > Game.screenWidth)
			{
				glView.getLayoutParams().width = Game.screenHeight;
				glView.getLayoutParams().height = Game.screenWidth;
			}
			else
			{
				glView.getLayoutParams().width = Game.screenWidth;
				glView.getLayoutParams().height = Game.screenHeight;
			}

		}

	}

	/**
	 * Screen size is read before super.onCreate. If GraphicChooser has not marked a renderer
	 * ready, it is started and this activity finishes; if that start throws, setup goes on here.
	 * requestWindowFeature must come before any content is added, and views are added only later,
	 * in initGameViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Game.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		Game.screenHeight = getWindowManager().getDefaultDisplay().getHeight();

		super.onCreate(savedInstanceState);

		if (!GraphicChooser.rendererReady)
		{
			try
			{
				Intent intent = new Intent();
				intent.setClassName(this.getPackageName(), this.getPackageName() + ".GraphicChooser");
				startActivity(intent);
				finish();
				return;
			}
			catch (Exception ex)
			{
			}
		}

		timer = new Timer();
		registerReceiver(timeReceiver, timeChangeFilter);
		POWERA.onCreate(this);

		lowerManufacturer = android.os.Build.MANUFACTURER.toLowerCase();
		lowerModel = android.os.Build.MODEL.toLowerCase();
		lowerProduct = android.os.Build.PRODUCT.toLowerCase();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must be set before the network check below, because isWifiEnabled and isNetworkAvailable
		// reach the system services through instance.
		instance = this;

		if (wifiManager == null)
		{
			wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		}

		nativeNewtorkChange(isWifiEnabled(), isNetworkAvailable());
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		shake = 0.0f;
		// Both readings start at standard gravity, and shake starts at zero.
		accelCurrent = SensorManager.GRAVITY_EARTH;
		accelLast = SensorManager.GRAVITY_EARTH;

		if (SUtils.getContext() == null)
		{
			SUtils.setContext(this);
		}

		Tracking.init();

		ChuKongHailstoneAgent.initHailstone(instance);

		ChuKongFlurryAgent.init(instance);

		UnicomPay.initializeApp();

		CMIBPay.initializeApp();

	}

	/**
	 * super.onDestroy runs first. The call listener and the time receiver are then released, and
	 * POWERA is destroyed only when this activity is the task root. The first exception silently
	 * skips the remaining steps.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			if (telephonyManager != null)
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
			phoneStateListener = null;
			unregisterReceiver(timeReceiver);
			ChuKongFlurryAgent.endFlurry();
			if (isTaskRoot())
				POWERA.onDestroy();
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Camera is left to the system. On API 12 and 13, volume keys set keyFlagAndroid12. Unknown
	 * keys are sent to the gamepad as START. BACK with scan code 304 or 305 goes to the gamepad
	 * and any other BACK goes to native code. D-pad and gamepad buttons go to GenericGamePad and
	 * are consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_CAMERA)
			return false;

		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
			{
				keyFlagAndroid12 = true;
			}
		}

		switch (keyCode)
		{
			case KeyEvent.KEYCODE_UNKNOWN:
				keyCode = KeyEvent.KEYCODE_BUTTON_START;
				GenericGamePad.getInstance().sendKeyEvent(keyCode, true);
				return true;

			case KeyEvent.KEYCODE_BACK:
				if (event.getScanCode() == 305 || event.getScanCode() == 304)
				{
					GenericGamePad.getInstance().sendKeyEvent(keyCode, true);
					return true;
				}
				keyCode = KeyEvent.KEYCODE_BACK;
				break;

			case KeyEvent.KEYCODE_DPAD_UP:

			case KeyEvent.KEYCODE_DPAD_DOWN:

			case KeyEvent.KEYCODE_DPAD_LEFT:

			case KeyEvent.KEYCODE_DPAD_RIGHT:

			case KeyEvent.KEYCODE_DPAD_CENTER:

			case KeyEvent.KEYCODE_BUTTON_A:

			case KeyEvent.KEYCODE_BUTTON_B:

			case KeyEvent.KEYCODE_BUTTON_X:

			case KeyEvent.KEYCODE_BUTTON_Y:

			case KeyEvent.KEYCODE_BUTTON_L1:

			case KeyEvent.KEYCODE_BUTTON_R1:

			case KeyEvent.KEYCODE_BUTTON_SELECT:

			case KeyEvent.KEYCODE_BUTTON_START:
				GenericGamePad.getInstance().sendKeyEvent(keyCode, true);
				return true;

			default:
				break;
		}

		// Volume up, volume down and camera are returned unhandled so the system can act on them.
		// Every other key goes to native code and is consumed.
		if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_CAMERA)
		{
			if ((keyCode == KeyEvent.KEYCODE_MENU) || (keyCode == KeyEvent.KEYCODE_SEARCH))
			{
				// Tracking Menu and Search lets the system detect a long press, which
				// onKeyLongPress then consumes.
				event.startTracking();
			}
			GL2JNILib.nativeOnKeyDown(keyCode);
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event)
	{
		// Consumes long presses of any key except the camera key.
		return (keyCode != KeyEvent.KEYCODE_CAMERA);
	}

	/**
	 * Mirrors onKeyDown for releases. Unknown keys release START on the gamepad, BACK is split by
	 * the same scan codes, and gamepad keys fall through to the release after the switch. Unlike
	 * onKeyDown, volume key releases are also sent to native code and consumed.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_CAMERA)
			return false;

		switch (keyCode)
		{
			case KeyEvent.KEYCODE_UNKNOWN:
				keyCode = KeyEvent.KEYCODE_BUTTON_START;
				break;
			case KeyEvent.KEYCODE_BACK:
				if (event.getScanCode() == 305 || event.getScanCode() == 304)
				{
					GenericGamePad.getInstance().sendKeyEvent(keyCode, false);
				}
				else
				{
					keyCode = KeyEvent.KEYCODE_BACK;
					GL2JNILib.nativeOnKeyUp(keyCode);
				}
				return true;
			case KeyEvent.KEYCODE_DPAD_UP:

			case KeyEvent.KEYCODE_DPAD_DOWN:

			case KeyEvent.KEYCODE_DPAD_LEFT:

			case KeyEvent.KEYCODE_DPAD_RIGHT:

			case KeyEvent.KEYCODE_DPAD_CENTER:

			case KeyEvent.KEYCODE_BUTTON_A:

			case KeyEvent.KEYCODE_BUTTON_B:

			case KeyEvent.KEYCODE_BUTTON_X:

			case KeyEvent.KEYCODE_BUTTON_Y:

			case KeyEvent.KEYCODE_BUTTON_L1:

			case KeyEvent.KEYCODE_BUTTON_R1:

			case KeyEvent.KEYCODE_BUTTON_SELECT:

			case KeyEvent.KEYCODE_BUTTON_START:
				break;

			default:
				GL2JNILib.nativeOnKeyUp(keyCode);
				return true;
		}

		GenericGamePad.getInstance().sendKeyEvent(keyCode, false);
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
	}

	/**
	 * Cancels the 10 s timer, and onResume makes a new one. On Tegra GPUs the renderer is paused.
	 * An open keyboard is finished with its current text. Native code is paused once, guarded by
	 * gamePaused. Then it waits for GL2JNIView.rendering, giving up after 400 one-millisecond
	 * sleeps.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();

		timer.cancel();
		timer.purge();
		timer = null;
		// gpuName starts as "" and is set by GetPhoneInfo, so this check is false until the GPU
		// has been read.
		if (gpuName.toLowerCase().indexOf("tegra") != -1)
		{
			if (glView != null)
			{
				glView.pauseRenderer();
			}
		}

		if (editText != null && editText.keyboard != null)
		{
			Keyboard pkb = editText.keyboard;
			GL2JNILib.onKeyboardFinish(pkb.text, 0);
			pkb.close();
		}

		POWERA.onPause();
		if ((!gamePaused) && gameReady)
		{
			gamePaused = true;
			GL2JNILib.pause();
		}

		if (glView != null)
		{

			int count = 0;
			while (!GL2JNIView.rendering)
			{
				try
				{
					Thread.sleep(1);
				}
				catch (Exception ex)
				{
				}
				count++;
				if (count >= 400)
				{
					break;
				}
			}
		}

		if (sensorManager != null && sensorEnabled)
		{
			sensorManager.unregisterListener(sensorListener);
		}
	}

	public static long lastTimeR = 0L;
	public static long lastTimeS = 0L;
	static long lastTouchTime = 0L;
	static long lastKeyTime = 0L;
	// true: the text box opens holding the text that native code passes to setKeyboard
	static boolean prefillKeyboardText = true;
	public static boolean resumed = false;
	public static int peripheralState = 0;
	public static int welcomeScreenArg = 0;
	public static int liveLanguage = 0;
	/**
	 * onResume leaves native code paused while this equals CALL_STATE_OFFHOOK.
	 */
	static int callState = 0;
	public static boolean extraFlag = false;

	@Override
	protected void onRestart()
	{

		super.onRestart();

	}

	/**
	 * resumed is set before super.onResume. The new timer first fires after 1 s and then every 10
	 * s. The accelerometer comes back only if sensorEnabled is set. Items are fetched again on
	 * every resume. Native code resumes only when no call is active, the keyguard is not
	 * restricting input, and it was paused after gameReady.
	 */
	@Override
	protected void onResume()
	{
		resumed = true;
		super.onResume();
		if (gameAPILib != null)
			gameAPILib.onResume();

		// onCreate's timer has no task; it is cancelled so that its thread ends
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		timer.schedule(new GameTimerTask(this), 1000, 10000);

		// NVIDIA SHIELD devices are always reported as having a connected gamepad.
		if (android.os.Build.MODEL.toUpperCase().contains("SHIELD") && android.os.Build.BRAND.toUpperCase().equals("NVIDIA"))
		{
			GenericGamePad.getInstance().onStateChanged(true);
		}

		if (sensorManager != null && sensorEnabled)
		{
			sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}

		if (!portingInitialized)
		{
			PortingJNI.Init(this);
			portingInitialized = true;
		}

		IGPFreemiumActivity.retrieveItems(igpLanguage, "D4HC", new GameRewardCallback(this));

		if (GL2JNIView.igpFocusPending)
		{
			GL2JNIView.igpFocusPending = false;
			GL2JNILib.selectMoreFreeGamesEvent(IGPFreemiumActivity.getRewardsAvailable(), IGPFreemiumActivity.getRewardsUser());
		}

		SUtils.setContext(instance);
		SendInfo.setContext(instance);

		POWERA.onResume();
		// Resets the requested orientation on every resume; see setEnableOrientation.
		setEnableOrientation(true);

		if (glView != null)
		{
			glView.resumeRenderer();
		}

		if (callState != TelephonyManager.CALL_STATE_OFFHOOK)
		{
			if (wifiManager == null)
			{
				wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			}

			KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
			boolean lockRestrictedMode = km.inKeyguardRestrictedInputMode();
			if (gamePaused && (!lockRestrictedMode) && gameReady)
			{
				gamePaused = false;
				GL2JNILib.resume();
			}
			System.gc();
		}

	}

	@Override
	public boolean onSearchRequested()
	{
		return false;
	}

	public static int igpLanguage = 0;

	/**
	 * A chain of gates: the first start shows the logo activity and returns, and a start that
	 * launches the installer also returns. Only a start that passes both gates runs tracking, data
	 * sharing and initGameViews, each guarded to run once per process.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		GoogleAnalyticsTracker.activityStart(this);
		GoogleAnalyticsTracker.Init(getApplicationContext());
		if (!launchChukongLogo())
		{
			if (!launchInstaller())
			{
				if (!trackingLaunched)
				{
					// Reports the launch with 3 and then 2, once per process.
					Tracking.onLaunchGame(3);
					Tracking.onLaunchGame(2);
					trackingLaunched = true;
				}

				if (!dataSharingInitialized)
				{
					if (DataSharing.getContext() == null)
					{
						if (SUtils.getContext() == null)
							SUtils.setContext(this);
						DataSharing.init(SUtils.getContext());
					}

					DataSharing.doNativeInit();
					dataSharingInitialized = true;
				}

				if (!gameInitialized)
				{
					gameInitialized = true;
					initGameViews();
				}

				// Runs on every start that reaches here, so the word list is read from the asset
				// again each time.
				initLexiconOfShielding(this);
			}
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		GoogleAnalyticsTracker.activityStop(this);
	}

	static boolean chukongLogoShown = false;

	/**
	 * Opens the logo activity on the first call per process and returns true; every later call
	 * returns false.
	 */
	private boolean launchChukongLogo()
	{
		if (!chukongLogoShown)
		{
			Intent i = new Intent(this, com.solsatra.android.ANMP.GloftD4HC.HUAWEI.chukonglogo.class);
			startActivity(i);
			chukongLogoShown = true;
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns true only when the lock changed state; false when the lock is not yet created or is
	 * already in the requested state.
	 */
	public static boolean keepScreenOn(boolean value)
	{
		if (wakeLock != null)
		{
			if ((value) && (!wakeLock.isHeld()))
			{
				wakeLock.acquire();
				return true;
			}
			else if ((!value) && (wakeLock.isHeld()))
			{
				wakeLock.release();
				return true;
			}
		}
		return false;
	}

	/**
	 * Manufacturer code 5 is sent the home intent; all others use moveTaskToBack, which keeps the
	 * task intact.
	 */
	public static void sendAppToBackground()
	{
		if (getManufacture() == 5)
		{
			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			instance.startActivity(startMain);
		}
		else
		{
			instance.moveTaskToBack(true);
		}
	}

	static boolean cmibLogoShown = false;
	public static int textureFormat = 0;

	/**
	 * Does nothing until onCreate has fetched sensorManager. The flag is stored so that onPause
	 * and onResume keep to the choice.
	 */
	public final void setSensorEnabled(boolean enabled)
	{
		if (sensorManager != null && sensorListener != null)
		{
			if (enabled)
			{
				sensorEnabled = true;
				sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
			}
			else
			{
				sensorEnabled = false;
				sensorManager.unregisterListener(sensorListener);
			}
		}
	}

	/**
	 * Opens CMIB_logo on the first call per process and returns true; later calls return false.
	 */
	@SuppressWarnings("unused")
	private boolean launchCmibLogo()
	{
		if (cmibLogoShown)
		{
			return false;
		}
		else
		{
			cmibLogoShown = true;
			Intent i = new Intent(this, com.solsatra.android.ANMP.GloftD4HC.HUAWEI.CMIB_logo.class);
			startActivity(i);
			return true;
		}
	}

	/**
	 * Any nonzero value turns Wi-Fi on and zero turns it off. Errors from the manager are ignored.
	 */
	public static void enableWifi(int enable)
	{
		try
		{
			if (wifiManager != null)
			{
				if (enable != 0)
				{
					wifiManager.setWifiEnabled(true);
				}
				else
				{
					wifiManager.setWifiEnabled(false);
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	public static Game getActivityContext()
	{
		return instance;
	}

	/**
	 * Reaches the content resolver through glView's context and returns null for an empty id.
	 */
	public static String getAndroidID()
	{
		String androidID = Settings.Secure.getString(instance.glView.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		if (androidID.length() > 0)
			return androidID;
		else
			return null;
	}

	/**
	 * Runs cat on /proc/cpuinfo and splits each 1024-byte chunk on newlines and colons. It returns
	 * the token after a "Serial" token unless that token holds only zeros and whitespace. The
	 * token is returned untrimmed, leading whitespace included. Errors are printed and give null.
	 */
	public static String getCPUSerial()
	{
		String cpuserialno = null;
		try
		{
			String szCommand[] =
			{ "/system/bin/cat", "/proc/cpuinfo" };
			ProcessBuilder processBuilder = new ProcessBuilder(szCommand);
			Process process = processBuilder.start();
			InputStream inputStream = process.getInputStream();
			byte[] re = new byte[1024];
			while (inputStream.read(re) != -1)
			{
				String[] cpuinfo = new String(re).split("\n|:");
				for (int i = 0; i < cpuinfo.length; i++)
				{
					if (cpuinfo[i].trim().equals("Serial"))
					{
						if (cpuinfo[i + 1] != null)
						{
							String temp = cpuinfo[i + 1].replace("0", "").trim();
							if (!temp.equals(""))
							{
								cpuserialno = cpuinfo[i + 1];
								inputStream.close();
								process.destroy();
								return cpuserialno;
							}
						}
					}
				}
			}
			inputStream.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return cpuserialno;

	}

	public static String getDeviceCarrier()
	{
		TelephonyManager manager = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getNetworkOperatorName();
	}

	public static String getDeviceCountry()
	{
		return Locale.getDefault().getCountry();
	}

	public static String getDeviceLocale()
	{
		return Locale.getDefault().toString();
	}

	public static String getDeviceManufacturer()
	{
		return Build.MANUFACTURER + "_" + Build.MODEL;
	}

	public static String getFirmware()
	{
		return Build.VERSION.RELEASE;
	}

	/**
	 * Splits the URL on "?" and sends only the part before the first "?" plus the encrypted second
	 * part as data, with enc=1 and type=android. Example: host/path?a=1 becomes
	 * host/path?data=<crypt of a=1>&enc=1&type=android. Body lines are joined without newlines.
	 * Any failure, including a URL with no "?", returns null.
	 */
	public static String getHttpResponse(String URLString)
	{
		BufferedReader in = null;
		String newURL;
		String page = null;
		try
		{
			String urlParams[] = URLString.split("[?]");
			newURL = urlParams[0] + "?data=" + Encrypter.crypt(urlParams[1]) + "&enc=1&type=android";
			HttpClient client = new DefaultHttpClient();

			HttpGet request = new HttpGet(newURL);
			HttpResponse response = client.execute(request);
			in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");
			String line = "";
			while ((line = in.readLine()) != null)
			{
				sb.append(line);
			}
			in.close();
			page = sb.toString();
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				if (in != null)
				{
					in.close();
				}
			}
			catch (Exception e)
			{
			}
		}
		return page;
	}

	/**
	 * Returns the first non-null source in order: GetIMEI, ro.serialno, the CPU serial, the Wi-Fi
	 * MAC, then the Android id.
	 */
	public static String getIdentifier()
	{
		String identifier = GetIMEI();
		if (identifier == null)
		{
			identifier = getSerialNo();
			if (identifier == null)
			{
				identifier = getCPUSerial();
				if (identifier == null)
				{
					identifier = getMac();
					if (identifier == null)
					{
						identifier = getAndroidID();
					}
				}
			}
		}
		return identifier;
	}

	public static int getIsBuyDialog()
	{
		return 0;
	}

	/**
	 * Returns a fixed placeholder when the manager is null, the MAC is empty, or the lookup
	 * throws.
	 */
	public static String getMac()
	{
		try
		{
			WifiInfo mWifiInfo = wifiManager.getConnectionInfo();
			String macId = mWifiInfo.getMacAddress();
			if (macId != null && macId.length() > 0)
			{
				return macId;
			}
		}
		catch (Exception e)
		{
		}
		return "00:00:00:00:00:00";
	}

	public static String lowerManufacturer = "";
	public static String lowerModel = "";
	public static String lowerProduct = "";
	public static String versionName = "";
	public static boolean gameInitialized = false;
	public static boolean igpLaunched = false;
	public static boolean welcomeLaunched = false;
	public static boolean keyFlagAndroid12 = false;
	public static String phoneManufacturer = "";
	public static String phoneModel = "";

	/**
	 * Maps the lowercased manufacturer to a code: motorola 1, samsung 2, htc 3, sony 4, sharp 5,
	 * others 0. Refinements: a Motorola model matched by isNeedInvertTouchZone gives 7 and mb525
	 * gives 8. An HTC t-mobile g2 whose product contains htc_vision gives 6.
	 */
	public static int getManufacture()
	{
		int manuf = 0;
		if (lowerManufacturer.indexOf("motorola") != -1)
		{
			manuf = 1;
			if (isNeedInvertTouchZone())
				manuf = 7;
			else if (lowerModel.indexOf("mb525") != -1)
				manuf = 8;

		}
		else if (lowerManufacturer.indexOf("samsung") != -1)
		{
			manuf = 2;
		}
		else if (lowerManufacturer.indexOf("htc") != -1)
		{
			manuf = 3;
			if (lowerModel.indexOf("t-mobile g2") != -1 && lowerProduct.indexOf("htc_vision") != -1)
				manuf = 6;
		}
		else if (lowerManufacturer.indexOf("sony") != -1)
		{
			manuf = 4;
		}
		else if (lowerManufacturer.indexOf("sharp") != -1)
		{
			manuf = 5;
		}

		return manuf;
	}

	public static boolean getMogaState()
	{
		return POWERA.isConnected();
	}

	public static String getPass()
	{
		return GLLiveActivity.getPassword();
	}

	/**
	 * Uses the SDFolder preference from the installer's preference file and falls back to a fixed
	 * SD card path.
	 */
	public static String getSDFolder()
	{
		String foo = SUtils.getPreferenceString("SDFolder", GameInstaller.mPreferencesName);
		if (foo == "")
			foo = "/sdcard/gameloft/games/GloftD4HC";
		return foo;
	}

	public static String deviceImei = "";
	public static String deviceSerial = "";
	public static String cpuName = "";
	public static float cpuBogoMips = 0.0F;
	public static float cpuFrequency = 0.0F;
	public static String gpuName = "";
	public static String cpuArch = "";
	public static String cpuPart = "";

	/**
	 * Works out whether the device's natural orientation is portrait from the rotation and the
	 * pixel size. Either way, rotation 270 on a natural-portrait device or 180 on a
	 * natural-landscape one gives reverse landscape, and every other standard rotation gives
	 * landscape.
	 */
	private static int getScreenOrientation()
	{
		int rotation = instance.getWindowManager().getDefaultDisplay().getRotation();

		DisplayMetrics dm = new DisplayMetrics();

		instance.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels;
		int height = dm.heightPixels;
		int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

		if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width || (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height)
		{
			switch (rotation)
			{
				case Surface.ROTATION_0:
				case Surface.ROTATION_90:
				case Surface.ROTATION_180:
					break;
				case Surface.ROTATION_270:
					orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				default:
					orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;
			}
		}
		else
		{
			switch (rotation)
			{
				case Surface.ROTATION_180:
					orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				default:
					break;
			}
		}

		return orientation;
	}

	/**
	 * Reads ro.serialno through reflection on the hidden SystemProperties.get. An empty value,
	 * "unknown", or a failed reflection call gives null.
	 */
	public static String getSerialNo()
	{
		String newSerial = null;
		try
		{
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			String serial = (String) get.invoke(c, "ro.serialno");
			if (serial.length() > 0 && !"unknown".equals(serial))
			{
				newSerial = serial;
			}
		}
		catch (Exception e)
		{
		}
		return newSerial;
	}

	/**
	 * An unknown name resolves to id 0, and getString then throws Resources.NotFoundException.
	 */
	public static String getStringByName(String name)
	{
		int id = getActivityContext().getResources().getIdentifier(name, "string", getActivityContext().getPackageName());
		return getActivityContext().getString(id);
	}

	/**
	 * Removes one trailing slash from getSDFolder's path.
	 */
	public static String getTemporaryObbPath()
	{
		String externalPath = getSDFolder();
		if (externalPath.endsWith("/"))
			externalPath = externalPath.substring(0, externalPath.length() - 1);

		return externalPath;
	}

	public static float getTouchScale()
	{
		return touchScale;
	}

	public static String getUser_2()
	{
		return GLLiveActivity.getUsername();
	}

	/**
	 * Returns null when the package cannot be found.
	 */
	public static String getVersionName(Context activity, Class<?> cls)
	{
		String versionName = null;
		try
		{
			ComponentName comp = new ComponentName(activity, cls);

			PackageInfo pinfo = activity.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
			versionName = pinfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		return versionName;

	}

	public static void get_user_resources()
	{
	}

	/**
	 * Returns 1 when storage is neither mounted read-write nor read-only, and 0 when it is mounted
	 * either way.
	 */
	private static int hasSDCard()
	{
		String status = Environment.getExternalStorageState();
		if (!android.os.Environment.MEDIA_MOUNTED.equals(status) && !android.os.Environment.MEDIA_MOUNTED_READ_ONLY.equals(status))
			return 1;
		else
			return 0;
	}

	/**
	 * These wrappers post to the UI thread, so they can be called from native or other threads.
	 */
	public static void hideInstallSplash()
	{
		instance.runOnUiThread(new HideInstallSplashRunnable());
	}

	public static void hideLogo()
	{
		instance.runOnUiThread(new HideLogoRunnable());
	}

	public static void initInAppBilling()
	{
		InAppBilling.init(instance);
	}

	/**
	 * Takes the size from available() and reads the asset in one call. After unmasking it decodes
	 * UTF-8 and splits on "#". Because of the byte cast only the low 8 bits of the index matter,
	 * so index 257 masks with 1. Errors are printed and leave the previous list in place.
	 */
	private static void initLexiconOfShielding(Activity ctx)
	{
		try
		{
			AssetManager am = ctx.getResources().getAssets();
			InputStream inputStream = am.open("gl_2.dat");

			int size = inputStream.available();
			if (size > 0)
			{
				byte[] buffer = new byte[size];
				inputStream.read(buffer);
				// each byte is masked with its own index
				for (int i = 0; i < buffer.length; i++)
				{
					buffer[i] = (byte) (buffer[i] ^ i);
				}
				String text = new String(buffer, "utf-8");

				shieldingLexicon = text.split("#");
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Lower-cases the text and removes spaces, then returns the first listed word it contains, or
	 * an empty string when none match. Example: with "ab" in the list, "A b c" becomes "abc" and
	 * returns "ab". It needs initLexiconOfShielding to have loaded the list first.
	 */
	public static String checkShieldingString(String text)
	{
		String normalized = text.toLowerCase().replace(" ", "");
		String word;
		for (int i = 0; i < shieldingLexicon.length; i++)
		{
			word = shieldingLexicon[i];
			if (normalized.contains(word))
			{
				return word;
			}
		}
		word = "";
		return word;
	}

	// A QA config file on the SD card can switch the installer off.
	private static boolean checkUseInstaller()
	{
		// Defaults to true. It becomes false only when the file exists and one of its lines
		// contains USE_INSTALLER=0; a read error keeps true.
		boolean useInstaller = true;
		try
		{
			if (new File("/sdcard/solsatra/games/GloftD4HC/TestQAconfig.txt").exists())
			{
				FileInputStream fis = new FileInputStream("/sdcard/solsatra/games/GloftD4HC/TestQAconfig.txt");
				DataInputStream dis = new DataInputStream(fis);
				BufferedReader br = new BufferedReader(new InputStreamReader(dis));
				String line;
				while ((line = br.readLine()) != null)
				{
					if (line.contains("USE_INSTALLER=0"))
					{
						useInstaller = false;
						break;
					}
				}
				dis.close();
				return useInstaller;
			}
		}
		catch (Exception e)
		{
		}
		return useInstaller;
	}

	public static boolean initSwrve()
	{
		return false;
	}

	public static boolean isNeedGcOnFrame()
	{
		return false;
	}

	/**
	 * True only when there is an active network and it reports being connected.
	 */
	static boolean isNetworkAvailable()
	{
		ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * A name containing the special-cased device string is matched against Build.MODEL; any other
	 * name is matched against Build.MANUFACTURER. Both are case-insensitive substring checks.
	 */
	public static boolean isThisManufacturer(String manufacturer)
	{
		if (manufacturer.contains("Kindle Fire"))
		{
			return Build.MODEL.toUpperCase().contains(manufacturer.toUpperCase());
		}
		else
		{
			return Build.MANUFACTURER.toUpperCase().contains(manufacturer.toUpperCase());
		}
	}

	/**
	 * True only when Wi-Fi is enabled and the Wi-Fi network is connected; false when either the
	 * manager or the network info is missing.
	 */
	static boolean isWifiEnabled()
	{
		ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifiManager != null && networkInfo != null ? wifiManager.isWifiEnabled() && networkInfo.isConnected() : false;
	}

	/**
	 * A negative language becomes 0. goto_page is added only for createaccount or resetpassword,
	 * and CLEAR_TOP reuses an existing GLLiveActivity on the stack.
	 */
	public static void launchGLLiveHTML5(int language, String pageTobeOpened)
	{
		if (language < 0)
			language = 0;

		liveLanguage = language;

		Intent showLiveScreen = new Intent(instance, GLLiveActivity.class);
		showLiveScreen.putExtra("language", language);
		showLiveScreen.putExtra("gginame", "53759");
		if ((pageTobeOpened != null) && (pageTobeOpened.equals("createaccount") || pageTobeOpened.equals("resetpassword")))
		{
			showLiveScreen.putExtra("goto_page", pageTobeOpened);
		}

		showLiveScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		instance.startActivity(showLiveScreen);
	}

	/**
	 * Opens the promotion screen once per process, since igpLaunched is never cleared here.
	 * onResume later fetches items with the stored igpLanguage. Manufacturer code 5 keeps it out
	 * of recents.
	 */
	public static void launchIGP(int language)
	{
		if (!igpLaunched)
		{
			igpLaunched = true;
			if (language < 0)
				language = 0;

			igpLanguage = language;

			Intent i = new Intent(instance, IGPFreemiumActivity.class);
			if (getManufacture() == 5)
				i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			i.putExtra("language", language);
			instance.startActivity(i);
		}
	}

	/**
	 * Opens at most once per process; the argument is kept in welcomeScreenArg.
	 */
	public static void launchWelcomeScreen(int screensToShow)
	{
		if (!welcomeLaunched)
		{
			welcomeLaunched = true;
			welcomeScreenArg = screensToShow;
			SplashScreenActivity.cacheAndStart(screensToShow);
		}
	}

	/**
	 * Passes the credentials as intent extras to GLLiveActivity.
	 */
	public static void loginGLLive(String username, String password)
	{
		Intent showIntenetOnScreen = new Intent(instance, GLLiveActivity.class);
		showIntenetOnScreen.putExtra("gginame", "53759");
		showIntenetOnScreen.putExtra("trophies", "");
		showIntenetOnScreen.putExtra("username", username);
		showIntenetOnScreen.putExtra("password", password);
		instance.startActivity(showIntenetOnScreen);
	}

	public static void logoutGLLive()
	{
		GLLiveActivity.setMPLogout();
	}

	/**
	 * Null or empty URLs are ignored. When no app can handle the URL, the exception is printed.
	 */
	public static void openBrowser(String URL)
	{
		if (URL != null && URL.length() > 0)
		{
			try
			{
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
				instance.startActivity(i);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts PluginxRedeem from the SUtils context rather than from instance.
	 */
	public static void openRedeem()
	{
		try
		{
			System.out.println("openRedeem begin..CHD_USE_PLUGIN_REDEEM.");
			Intent it = new Intent(SUtils.getContext(), PluginxRedeem.class);
			SUtils.getContext().startActivity(it);
		}
		catch (Exception e)
		{
			System.out.println("openRedeem error...");
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first line of myProfile in the app's data directory, or "-1" when the file is
	 * missing, empty or unreadable.
	 */
	public static String readGPUProfile()
	{
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(instance.getApplicationInfo().dataDir + "/" + profileFileName));
			String result = br.readLine();
			br.close();
			if (result != null)
			{
				return result;
			}
		}
		catch (Exception ex)
		{

		}
		return "-1";
	}

	/**
	 * Runs the request on its own thread, so the caller does not block.
	 */
	public static void requestHttp(String httpAddress)
	{
		try
		{
			HttpThread thread = new HttpThread(httpAddress);
			thread.start();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Overwrites myProfile with the profile string, with no newline; readGPUProfile reads it back.
	 * Errors are ignored.
	 */
	public static void saveGPUProfile(String profile)
	{
		try
		{
			OutputStream output = new FileOutputStream(instance.getApplicationInfo().dataDir + "/" + profileFileName);
			PrintStream ps = new PrintStream(output);

			ps.print(profile);
			ps.close();

			output.flush();
			output.close();
		}
		catch (Exception ex)
		{

		}
	}

	/**
	 * When enable is set and system auto-rotate is on, sensor landscape lets the screen flip
	 * between both landscape sides. Otherwise the current side from getScreenOrientation is
	 * locked. A missing setting throws and leaves the orientation unchanged.
	 */
	public static void setEnableOrientation(boolean enable)
	{
		try
		{
			instance.getWindowManager().getDefaultDisplay();

			boolean autoRotation = Settings.System.getInt(instance.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;

			int displayRotation = getScreenOrientation();

			instance.setRequestedOrientation(enable && autoRotation ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : displayRotation);
		}
		catch (Exception err)
		{
		}
	}

	public static void setFacebookLibInit()
	{
		// Allows onActivityResult to pass facebook results to facebookLib from now on.
		facebookInitialized = true;
	}

	public static void setGLiveCredentials(String username, String password)
	{
		GLLiveActivity.saveUsername(username);
		GLLiveActivity.savePassword(password);
	}

	public static void setIsBuyDialog(int param1_2)
	{
	}

	public static boolean showChineseSN()
	{
		return true;
	}

	public static void showInstallSplash()
	{
		instance.runOnUiThread(new ShowInstallSplashRunnable());
	}

	public static void showLogo()
	{
		instance.runOnUiThread(new ShowLogoRunnable());
	}

	/**
	 * Passes the screen name on to native code.
	 */
	public static void splashScreenFunc(String splashScreen)
	{
		GL2JNILib.nativeShortcutToScreens(splashScreen);
	}

	public static boolean textboxVisible()
	{
		return isKoreanLocale;
	}

	public static void welcomeBackUser()
	{
	}

	public static int user_update(String params)
	{
		return 0;
	}

}
