/*
 * Hides the shared Game.dialogLayout. Any exception, including one from a null layout, is ignored.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

final class HideInstallSplashRunnable implements Runnable {
	public final void run() {
		try {
			Game.dialogLayout.setVisibility(android.view.View.GONE);
		} catch (Exception e) {
		}
	}
}
