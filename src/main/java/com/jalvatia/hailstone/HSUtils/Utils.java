/*
 * Static helpers that describe the running app and device and send statistics. Identity values
 * such as app id, channel, context and game name are read lazily from
 * HSInstance.getCurrentAppInfo() and cached in static fields. They stay empty until that info
 * exists, and after that they keep the first value found. Device queries for IP, IMSI, MAC, device
 * id and version fall back to placeholder strings such as "0000" instead of throwing. doPost
 * combines these values with an MD5 hash of the message into a JSON body, and networkAvailable
 * gates both doPost and HTTPMethod.postZlib.
 */
package com.jalvatia.hailstone.HSUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.Time;

import com.jalvatia.hailstone.HSInstance;

import java.io.ByteArrayInputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class Utils {

	private static final String LOG_TAG = "HSUtils";
	private static final String PREFS_NAME = "HStjcPrefrences";
	private static final String EMULATOR_DEVICE_ID_KEY = "emulatorDeviceId";

	/**
	 * Cache fields filled on the first successful lookup; an empty string or null means the value
	 * is not yet known.
	 */
	private static Context context = null;
	private static String channel = "";
	private static String appId = "";
	private static String gameName = "";
	/**
	 * Stays null until getUid succeeds, after which later calls return it directly; getUid resets
	 * it to null when the lookup fails.
	 */
	private static String deviceId = null;

	/**
	 * Sends a JSON envelope of game, server, platform, the message and its MD5. It returns true
	 * only when the network is up and the status is 2xx: for example, 204 becomes "204", which
	 * starts with 2.
	 */
	public static boolean doPost(String url, String data) {
		boolean isSuccess = false;

		if (networkAvailable()) {
			try {
				JSONObject json = new JSONObject();
				json.put("game", Utils.getAppID());
				json.put("server", Utils.getServerNum());
				json.put("sys", Utils.getPlatform());

				json.put("msg", data);
				// The hash covers only the raw message string, not the JSON that wraps it.
				json.put("hash", getMd5String(data));

				data = json.toString();

				HSInstance.LogD(LOG_TAG, "URL is : " + url + ", post data : " + data);

				byte[] byteData = data.getBytes();

				InputStreamEntity entity = new InputStreamEntity(new ByteArrayInputStream(byteData), byteData.length);

				HttpPost post = new HttpPost(url);
				post.setEntity(entity);
				DefaultHttpClient client = new DefaultHttpClient();
				HttpResponse response = client.execute(post);
				int nStatusCode = response.getStatusLine().getStatusCode();

				String statusText = String.valueOf(nStatusCode);
				if (statusText.startsWith("2")) {
					isSuccess = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return isSuccess;
	}

	/**
	 * 获取游戏appID
	 * 
	 * @return appId
	 */
	public static String getAppID() {
		// App info is read again on every call while the cached id is null or empty; once an id is
		// set it is kept.
		if (appId == null || appId.length() <= 0) {
			if (HSInstance.getCurrentAppInfo() != null)
				appId = HSInstance.getCurrentAppInfo().appId;
		}

		if (appId == null || appId.length() == 0)
			HSInstance.LogE(LOG_TAG, "The initialized method of HSDataStat is not invoked!");

		return appId;
	}

	/**
	 * 获取游戏的渠道Id
	 */
	public static String getChannalIDString() {
		// channel is shared with getChannalString, so whichever runs first fills it for both; only
		// the defaults differ, "0000" here and "000000" there.
		if ("".equals(channel))
			if (HSInstance.getCurrentAppInfo() != null)
				channel = HSInstance.getCurrentAppInfo().pathId;

		String ret = "0000";
		if ("".equals(channel))
			HSInstance.LogE(LOG_TAG, "The initialized method of HSDataStat is not invoked!");
		else
			ret = channel;
		return ret;
	}

	/**
	 * 获取游戏的渠道名称Id
	 */
	public static String getChannalString() {

		if ("".equals(channel))
			if (HSInstance.getCurrentAppInfo() != null)
				channel = HSInstance.getCurrentAppInfo().pathId;

		String ret = "000000";
		if ("".equals(channel))
			HSInstance.LogE(LOG_TAG, "The initialized method of HSDataStat is not invoked!");
		else
			ret = channel;
		return ret;
	}

	/**
	 * 获取当前context
	 */
	public static Context getContext() {
		// The context is cached on the first call that finds app info; until then every call
		// retries the lookup and logs an error.
		if (context == null)
			if (HSInstance.getCurrentAppInfo() != null) {
				context = HSInstance.getCurrentAppInfo().context;
			}

		if (context == null)
			HSInstance.LogE(LOG_TAG, "The initialized method of HSDataStat is not invoked!");

		return context;
	}

	/**
	 * 获取游戏名称
	 * 
	 * @return gameName
	 */
	public static String getGameName() {

		if (gameName == null || gameName.length() <= 0) {
			if (HSInstance.getCurrentAppInfo() != null)
				gameName = HSInstance.getCurrentAppInfo().gameName;
		}

		if (gameName == null || gameName.length() == 0)
			HSInstance.LogE(LOG_TAG, "The initialized method of HSDataStat is not invoked!");

		return gameName;
	}

	/**
	 * 获取当前的IP
	 */
	public static String getIPAddress() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface
					.getNetworkInterfaces());
			// Returns the first non-loopback IPv4 address in interface enumeration order and skips
			// IPv6; "0000" comes back when there is no such address or enumeration throws.
			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						if (addr instanceof Inet4Address) {
							return addr.getHostAddress();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "0000";
	}

	/**
	 * 获取IMSI
	 */
	public static String getImsiNumber() {
		String imsi = null;

		try {
			TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(
					Context.TELEPHONY_SERVICE);
			imsi = telephonyManager.getSubscriberId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A missing IMSI, or any exception, gives the literal text "null", so callers always
		// receive a non-null string.
		if (imsi == null)
			imsi = "null";
		return imsi;
	}

	/**
	 * 获取当前设备的mac地址
	 */
	public static String getLocalMacAddress() {
		String mac = null;
		try {
			WifiManager wifi = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			mac = info.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any failure, including a missing context, ends in the placeholder "0000".
		if (mac == null)
			mac = "0000";

		return mac;
	}

	/**
	 * 将字符串规格话为MD5标准的字符串
	 */
	public static String getMd5String(String msg) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(msg.getBytes("UTF-8"));
			byte[] resultByte = messageDigest.digest();
			StringBuffer resultBuffer = new StringBuffer();
			for (int i = 0; i < resultByte.length; i++) {
				// Each byte is masked to 0–255 and written as two hex digits: 0x0A gives "a",
				// which is padded to "0a", so the 16-byte digest yields 32 characters; "" is
				// returned if hashing throws.
				if (Integer.toHexString(0xFF & resultByte[i]).length() == 1)
					resultBuffer.append("0").append(Integer.toHexString(0xFF & resultByte[i]));
				else
					resultBuffer.append(Integer.toHexString(0xFF & resultByte[i]));
			}
			return resultBuffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/** 设备平台 */
	public static String getPlatform() {
		return "android";
	}

	/** 游戏区服名称 */
	public static String getServerNum() {
		// Unlike the other accessors, this reads app info directly, with no caching and no
		// fallback.
		return HSInstance.getCurrentAppInfo().serverId;
	}

	/**
	 * 取当前时间
	 */
	public static String getTimeStamp() {
		Time t = new Time();
		t.setToNow();
		// Time.month counts from 0, hence the +1; the result has the form year-month-day
		// hour:minute:second and ends with a trailing space.
		String timestamp = String.format("%04d-%02d-%02d", t.year, t.month + 1,
				t.monthDay)
				+ " "
				+ String.format("%02d:%02d:%02d", t.hour, t.minute, t.second)
				+ " ";
		return timestamp;
	}

	/**
	 * 获取Device的设备Id
	 */
	public static String getUid() {

		// Lookup order is the telephony device id, then Build.SERIAL on API level 9 (Gingerbread)
		// or later, then a random id stored in shared preferences; the first usable value is
		// lowercased and cached.
		if (deviceId != null)
			return deviceId;

		Context context = getContext();

		try {
			boolean fake = false;
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				deviceId = telephonyManager.getDeviceId();
			}

			HSInstance.LogD(LOG_TAG, "deviceID: " + deviceId);
			// A null, empty, all-zero or "0" id counts as fake and sends the lookup on to the next
			// source.
			if (deviceId == null) {
				fake = true;
				HSInstance.LogD(LOG_TAG, "Device id is null.");
			} else if (deviceId.length() == 0 || deviceId.equals("000000000000000")
					|| deviceId.equals("0")) {
				fake = true;
				HSInstance.LogD(LOG_TAG, "Device id is empty or an emulator.");
			} else {
				deviceId = deviceId.toLowerCase();
			}

			HSInstance.LogD(LOG_TAG, "ANDROID SDK VERSION: " + Build.VERSION.SDK);
			// check version >= 2.3
			if (fake && Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) {
				HSInstance.LogD(LOG_TAG, "TRYING TO GET SERIAL OF 2.3+ DEVICE...");
				deviceId = Build.SERIAL;

				HSInstance.LogD(LOG_TAG, "====================");
				HSInstance.LogD(LOG_TAG, "SERIAL: deviceID: [" + deviceId + "]");
				HSInstance.LogD(LOG_TAG, "====================");

				if (deviceId == null) {
					fake = true;
					HSInstance.LogD(LOG_TAG, "SERIAL: Device id is null.");
				} else if (deviceId.length() == 0 || deviceId.equals("000000000000000")
						|| deviceId.equals("0") || deviceId.equals("unknown")) {
					fake = true;
					HSInstance.LogD(LOG_TAG, "SERIAL: Device id is empty or an emulator.");
				} else {
					fake = false;
					deviceId = deviceId.toLowerCase();
				}
			}

			// The random id is written once and read back on later runs, so a device without a
			// real id keeps the same value.
			if (fake) {
				SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
						Context.MODE_PRIVATE);

				StringBuffer buffer = new StringBuffer();
				buffer.append("EMULATOR");
				String storedId = settings.getString(EMULATOR_DEVICE_ID_KEY, null);

				if (null == storedId || storedId.equals("")) {
					for (int i = 0; i < 32; i++) {
						// (int)(random*100) lies in 0–99 and %30 reduces it to 0–29, so only the
						// first 30 characters can appear; for example, 0.57 gives 57 % 30 = 27,
						// the letter r. The id is EMULATOR plus 32 such characters, 40 in all,
						// lowercased as a whole.
						int index = (int) (Math.random() * 100) % 30;
						buffer.append("1234567890abcdefghijklmnopqrstuvw".charAt(index));
					}

					deviceId = buffer.toString().toLowerCase();
					SharedPreferences.Editor editor = settings.edit();
					editor.putString(EMULATOR_DEVICE_ID_KEY, deviceId);
					editor.commit();
				} else {
					deviceId = storedId;
				}
			}

		} catch (Exception e) {
			HSInstance.LogD(LOG_TAG, "Error getting deviceID. e: " + e.toString());
			// Clearing the cache on error makes the next call start the lookup again instead of
			// returning a partial id.
			deviceId = null;
		}

		HSInstance.LogD(LOG_TAG, "getUid:" + deviceId);

		return deviceId;
	}

	/**
	 * 获取当前游戏的VersionCode
	 */
	public static int getVersionCode() {
		// Falls back to 0 when the context or the package lookup fails.
		int versionCode = 0;
		try {
			String packageName = getContext().getPackageName();
			versionCode = getContext().getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (Exception e) {
			versionCode = 0;
		}
		HSInstance.LogD(LOG_TAG, "getVersionCode return " + versionCode);
		return versionCode;
	}

	/**
	 * 获取当前游戏的VersionName
	 */
	public static String getVersionName() {
		// Falls back to "0000" when the context or the package lookup fails, or when the name is
		// null.
		String versionName = null;
		try {
			String packageName = getContext().getPackageName();
			versionName = getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (Exception e) {
			versionName = null;
		}
		HSInstance.LogD(LOG_TAG, "getVersionName return " + versionName);
		if (null == versionName)
			versionName = "0000";
		return versionName;
	}

	/**
	 * 判断网络是否可用
	 */
	public static boolean networkAvailable() {
		// Any exception, including the one raised when getContext() returns null, is reported as
		// no network.
		try {
			ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(
					Context.CONNECTIVITY_SERVICE);
			NetworkInfo netinfo = manager.getActiveNetworkInfo();
			if (netinfo != null && netinfo.isAvailable())
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		HSInstance.LogD(LOG_TAG, "networkAvailable return false!");
		return false;
	}

	/**
	 * 对返回的参数进行trim处理
	 */
	public static String trimParam(String param) {
		// Strips colons, equals signs and double ampersands: "a&&b=c" becomes "abc", while a
		// single & is kept. Null, empty or fully stripped input yields "0000".
		String ret = "0000";
		if (null != param && param.length() > 0) {
			ret = param.replace(":", "").replace("=", "").replace("&&", "");
			if (ret.length() == 0)
				ret = "0000";
		}
		return ret;
	}
}
