/*
 * Stand-in for the China Mobile MM SMS purchase SDK: there is no operator behind it, so every order
 * answers ORDER_FAILED (not paid) unless a test called setNextOrderCode first. The answer reaches
 * the order's listener on the main looper, as the SDK answers once the SMS exchange is over.
 */
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SMSPurchase {
	/** Not paid: none of paid (1001), already bought (1214) or cancelled (1201). */
	public static final int ORDER_FAILED = 1200;

	private static SMSPurchase instance;
	private static int nextOrderCode = ORDER_FAILED;

	public static synchronized SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	/** Test hook: the next order answers this code instead of ORDER_FAILED (one order only). */
	public static synchronized void setNextOrderCode(int code) {
		nextOrderCode = code;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
	}

	public void smsOrder(Context context, String payCode, final OnSMSPurchaseListener listener) {
		final int code;
		synchronized (SMSPurchase.class) {
			code = nextOrderCode;
			nextOrderCode = ORDER_FAILED;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onBillingFinish(code, new HashMap());
			}
		});
	}
}
