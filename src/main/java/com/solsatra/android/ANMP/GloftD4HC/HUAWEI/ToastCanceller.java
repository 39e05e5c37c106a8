package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.os.Looper;
import android.widget.Toast;

/**
 * Ends the custom toast, clears Game.popupShowing and ends the toast thread's loop.
 */
final class ToastCanceller implements Runnable {
	final ToastDisplayer displayer;
	final Toast toast;

	ToastCanceller(ToastDisplayer displayer, Toast toast) {
		this.displayer = displayer;
		this.toast = toast;
	}

	public final void run() {
		Game.popupShowing = false;
		toast.cancel();
		Looper.myLooper().quit();
	}
}
