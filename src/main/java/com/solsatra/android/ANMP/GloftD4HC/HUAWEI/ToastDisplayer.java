/*
 * Shows a long custom toast carrying message near the top of the screen, from a thread that has no
 * looper yet. It prepares a looper, builds the toast from an inflated layout and schedules
 * ToastCanceller. It then runs the loop so the toast and the delayed cancel can be processed.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class ToastDisplayer implements Runnable {
	final String message;

	ToastDisplayer(String message) {
		this.message = message;
	}

	public final void run() {
		// Looper.prepare throws if the thread already has a looper, so each instance needs a fresh
		// thread.
		Looper.prepare();
		android.view.LayoutInflater layoutinflater = Game.instance.getLayoutInflater();
		View view = layoutinflater.inflate(2130903084, null);
		TextView textview = (TextView) view.findViewById(2131493269);
		textview.setText(message);
		Toast toast = new Toast(Game.instance.getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);
		// The toast sits at top centre, 130 pixels below the top edge.
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 130);
		toast.show();
		// Cancels after 20 seconds; the canceller then ends loop() and this thread.
		new Handler().postDelayed(new ToastCanceller(this, toast), 20000L);
		Looper.loop();
	}
}
