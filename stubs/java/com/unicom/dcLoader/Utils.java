/*
 * Stand-in for the China Unicom pay SDK (Unipay): there is no operator behind it, so every order
 * answers PAY_FAILED (not paid) unless a test called setNextPayCode first. The answer reaches the
 * order's listener on the main looper, as the SDK answers once the payment screen is done.
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Utils {
	public static final int PAY_FAILED = 2;

	public interface UnipayPayResultListener {
		void PayResult(String transactionId, int code, String desc);
	}

	private static Utils instance;
	private static int nextPayCode = PAY_FAILED;

	public static synchronized Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	/** Test hook: the next order answers this code instead of PAY_FAILED (one order only). */
	public static synchronized void setNextPayCode(int code) {
		nextPayCode = code;
	}

	public void init(Activity activity, String appId, String cpId, String gameId, String appName,
			String appVersion, String shortCodes, String update, UnipayPayResultListener listener) {
	}

	public void setBaseInfo(Context context, boolean musicOn, boolean soundOn, String extra) {
	}

	public void pay(Context context, String payCode, String extra, String name, String amount,
			final String orderId, final UnipayPayResultListener listener) {
		final int code;
		synchronized (Utils.class) {
			code = nextPayCode;
			nextPayCode = PAY_FAILED;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.PayResult(orderId, code, code == PAY_FAILED ? "not paid" : "");
			}
		});
	}
}
