/*
 * Checks redeem codes against a remote service and tracks each code's state in the "RedeemCode"
 * preferences, keyed by the code itself. redeemWithCode refuses empty codes and codes already
 * marked used, marks the code locked, builds a signed verification URL and starts RedeemThread.
 * That thread reads the one-line JSON reply and calls back. The static callback and timeStamp
 * fields carry state from here to the thread.
 */
package com.jalvatia.hailstone.HSRedeem;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.jalvatia.hailstone.HSInstance;
import com.jalvatia.hailstone.HSUtils.Utils;
import com.jalvatia.hailstone.RedeemCallback;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/*
 * Redeem code class , which will handle unknown status.
 * 
 */

public class HSRedeem {

	private static final String PREFS_NAME = "RedeemCode";
	private static final String TAG = "HSRedeem";
	private static final String VERIFY_URL = "http://redeem.code-host.example/?exchangecode/codeVerifi/";
	private static final int STATUS_UNUSED = 1;
	private static final int STATUS_LOCKED = 2;
	private static final int STATUS_USED = 3;
	private static final String KEY_STATUS = "status";
	private static final String KEY_INFO = "info";
	private static final String KEY_SIGN = "sign";
	/**
	 * Written by getTimeStamp on every genURL call. RedeemThread reads it to check the reply's
	 * sign, so a later genURL call replaces the value that an earlier request is checked against.
	 */
	static String timeStamp = null;
	static RedeemCallback callback = null;

	public static String connectToURL(String path) {
		String line = "";
		HttpURLConnection conn = null;
		try {
			URL url = new URL(path);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.connect();
			BufferedReader bf = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			// Only the first line of the body is read. Any failure returns "", and an empty body
			// gives null from readLine.
			line = bf.readLine();
			bf.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
		}

		return line;
	}

	static String genURL(String code, int status) {
		String status_str = getStatusStr(status);
		String timestamp_str = getTimeStamp();
		String appid_str = Utils.getAppID();
		String canal_str = Utils.getChannalString();
		String uid_str = Utils.getUid();

		String args = String.format("%s,%s,%s,%s,%s,%s", code, timestamp_str,
				canal_str, appid_str, uid_str, status_str);
		// The signature covers the raw code, while in the query only the code is URL-encoded; the
		// other values are sent as they are.
		String url = VERIFY_URL
				+ String.format("code=%s&timestamp=%s&canal=%s&appid=%s&uid=%s&status=%s&sign=%s",
								Uri.encode(code), timestamp_str, canal_str, appid_str, uid_str, status_str,
								String.format("%d", sign(args)));
		return url;
	}

	private static int getCodeStatus(String key) {
		int status = STATUS_UNUSED;
		SharedPreferences prefs = Utils.getContext().getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs != null) {
			status = prefs.getInt(key, status);
		}
		return status;
	}

	private static String getStatusStr(int code) {
		String str = "";
		switch (code) {
		case STATUS_UNUSED:
			str = "unused";
			break;
		case STATUS_LOCKED:
			str = "locked";
			break;
		case STATUS_USED:
			str = "used";
			break;
		}
		return str;
	}

	static String getStringFromData(String responseData, String key) {
		String info = "";
		try {
			JSONObject jsonObject = new JSONObject(responseData);
			// Any parse failure or missing key returns "", which RedeemThread treats as a status
			// other than "ok".
			info = jsonObject.getString(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	private static String getTimeStamp() {
		timeStamp = String.format("%d", System.currentTimeMillis());

		return timeStamp;
	}

	public static void redeemWithCode(String code, RedeemCallback callback) {
		HSRedeem.callback = callback;
		int status = 0;

		// The callback must not be null, since onError may be called on it directly in either
		// branch.
		if (code != null && code.length() != 0) {
			status = getCodeStatus(code);

			switch (status) {
			case STATUS_UNUSED:
			case STATUS_LOCKED:
				break;
			case STATUS_USED:
				HSRedeem.callback.onError("The code has been used");
				HSInstance.LogD(TAG, "Redeem code has been used!");
				return;
			default:
				// Any other stored value is handled as unused.
				status = STATUS_UNUSED;
				break;
			}
			// The code is locked before the request. A code whose request fails or is never
			// answered stays locked, and the next attempt sends status=locked.
			setCodeStatus(code, STATUS_LOCKED);
			String url = genURL(code, status);
			new RedeemThread(url, code).start();
		} else {
			HSRedeem.callback.onError("The code is invalid");
			HSInstance.LogD(TAG, "Redeem code is invalid!");
		}

	}

	static void setCodeStatus(String key, int status) {
		SharedPreferences prefs = Utils.getContext().getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(key, status);
			// commit writes synchronously, so the status is stored before the method returns.
			editor.commit();
		}
	}

	/**
	 * Hashes the string from its last character to its first, and returns 1 for null or empty
	 * input. For "A": hash = 65 + (65 << 14) = 1065025, and 1065025 & 266338304 is 0, so there is
	 * no XOR and the sign is 1065025.
	 */
	static long sign(String str) {
		long hash;
		if (str != null && str.length() != 0) {
			hash = 0;
			for (int i = str.length() - 1; i >= 0; i--) {
				long asc = str.charAt(i);
				long bits = 268435455L & (hash << 6);
				hash = bits + asc + (asc << 14);
				bits = hash & 266338304L;
				if (bits != 0L) {
					bits >>= 21;
					hash ^= bits;
				}

			}

		} else {
			hash = 1;
		}

		return hash;
	}
}
