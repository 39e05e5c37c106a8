package com.jalvatia.hailstone;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvatia.hailstone.HSFeedback.HSFeedback;
import com.jalvatia.hailstone.HSUtils.Utils;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.LocalServer;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Test helper: the redeem server's signature and answers, the network switch, and the SDK's
 * process-wide state, cleared between tests.
 */
public final class HailstoneSdk {
	/** The redeem server's signature, computed from the last character to the first. */
	public static long sign(String s) {
		long h = 0;
		for (int i = s.length() - 1; i >= 0; i--) {
			// The previous value is shifted left 6 within 28 bits, then the char is added plus the
			// char shifted left 14.
			h = ((h << 6) & 0x0FFFFFFFL) + s.charAt(i) + ((long) s.charAt(i) << 14);
			// Bits 21 to 27 are folded back into the low bits. For example, "A" (65) gives 65 +
			// 65·16384 = 1,065,025, which is below 2^21, so nothing is folded.
			if ((h & 0x0FE00000L) != 0)
				h ^= (h & 0x0FE00000L) >> 21;
		}
		return h;
	}

	public static byte[] reply(String status, String info, String sign) {
		return ("{\"status\":\"" + status + "\",\"info\":\"" + info + "\",\"sign\":\"" + sign + "\"}\n").getBytes();
	}

	/** The redeem server's "ok" for a verify request, signed over the amount and its timestamp. */
	public static byte[] signedReply(LocalServer.Request r, String info) {
		// The timestamp is taken from the request's query.
		return reply("ok", info, "" + sign(info + "," + r.uri.replaceAll(".*timestamp=(\\d+).*", "$1")));
	}

	public static void setNetwork(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how no connection is shown.
		Shadows.shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Waits until no thread of the SDK (upload, feedback, redeem) runs. */
	public static void awaitSdkThreads() throws InterruptedException {
		// Waits at most 200 × 50 ms = 10 s, then returns even if threads still run. Only Thread
		// subclasses in the SDK's package match.
		for (int i = 0; i < 200 && Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t.getClass().getName().startsWith("com.jalvatia.hailstone.")); i++)
			Thread.sleep(50);
	}

	/** The SDK caches its context and settings in statics, which outlive a Robolectric test. */
	public static void resetSdk() throws Exception {
		set(Utils.class, "context", null);
		set(Utils.class, "channel", "");
		set(Utils.class, "appId", "");
		set(Utils.class, "gameName", "");
		set(Utils.class, "deviceId", null);
		set(HSInstance.class, "appInfo", null);
		set(HSFeedback.class, "submitting", false);
		set(HSFeedback.class, "lastSubmitTime", -1L);
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		// The fields are static, so the receiver is null.
		f.set(null, value);
	}
}
