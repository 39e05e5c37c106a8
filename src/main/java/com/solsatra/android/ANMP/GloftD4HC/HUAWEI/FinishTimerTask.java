/*
 * Finishes the held wo_logo activity when a Timer runs this task.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import java.util.TimerTask;

final class FinishTimerTask extends TimerTask {
	final wo_logo activity;

	FinishTimerTask(wo_logo activity) {
		super();
		this.activity = activity;
	}

	public final void run() {
		activity.finish();
	}
}
