package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AServerInfo;

import java.util.UUID;

/**
 * The device's identifiers, read once from the context in SUtils. A getter called before init
 * runs it first.
 */
public class Device
{
	/**
	 * Set only at the end of init. An init that throws part-way runs again on the next getter.
	 */
	private static boolean initialized = false;
	private static String androidId;
	private static String imei;
	private static String serial;
	private static String macAddress;
	private static String hdidfv;
	private static String userAgent;

	private Device()
	{
	}

	/** The device as the game's billing server sees it: its identifiers, read now. */
	public Device(AServerInfo info)
	{
		if (!initialized)
			init();
	}

	public static void init()
	{
		// SUtils.setContext must have run. With a null context init throws before initialized is
		// set.
		Context context = SUtils.getContext();
		androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try
		{
			// A null result falls through to the build serial in getDeviceId.
			imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		catch (Exception e)
		{
			// No phone or no permission to read it: no IMEI
		}
		// An unusable serial is treated as absent
		if (Build.SERIAL != null && Build.SERIAL.length() > 0 && !"unknown".equals(Build.SERIAL))
			serial = Build.SERIAL;
		try
		{
			macAddress = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		}
		catch (Exception e)
		{
		}
		// After a completed init getMacAddress never returns null or empty.
		if (macAddress == null || macAddress.length() == 0)
			macAddress = "00:00:00:00:00:00";
		// The id for this installation is made once and kept
		SharedPreferences prefs = context.getSharedPreferences("DevicePrefs", Context.MODE_PRIVATE);
		hdidfv = prefs.getString("hdidfv", null);
		if (hdidfv == null)
		{
			// A random 36-character UUID. It lasts across restarts until the app's data is
			// cleared.
			hdidfv = UUID.randomUUID().toString();
			prefs.edit().putString("hdidfv", hdidfv).commit();
		}
		// WebSettings.getDefaultUserAgent needs API level 17 or later.
		userAgent = WebSettings.getDefaultUserAgent(context);
		initialized = true;
	}

	public static String getAndroidId()
	{
		if (!initialized)
			init();
		return androidId;
	}

	/**
	 * The IMEI, else the build serial; null when neither is known.
	 */
	public static String getDeviceId()
	{
		if (!initialized)
			init();
		return imei != null ? imei : serial;
	}

	public static String getDeviceIMEI()
	{
		return getIMEI();
	}

	public static String getIMEI()
	{
		if (!initialized)
			init();
		return imei;
	}

	public static String getMacAddress()
	{
		if (!initialized)
			init();
		return macAddress;
	}

	public static String getHDIDFV()
	{
		if (!initialized)
			init();
		return hdidfv;
	}

	public static String getUserAgent()
	{
		if (!initialized)
			init();
		return userAgent;
	}
}
