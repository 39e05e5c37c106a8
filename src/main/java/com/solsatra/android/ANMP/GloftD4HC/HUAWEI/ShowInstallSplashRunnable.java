/*
 * Shows Game.dialogLayout. If Game.overlayLayout is visible, it first waits 3 seconds and hides
 * that overlay. The sleep blocks whatever thread runs this, and any exception, including an
 * interrupt, skips the remaining steps.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

final class ShowInstallSplashRunnable implements Runnable {
	@Override
	public final void run() {
		try {
			if (Game.overlayLayout.getVisibility() == android.view.View.VISIBLE) {
				Thread.sleep(3000L);
				Game.overlayLayout.setVisibility(android.view.View.GONE);
			}
			Game.dialogLayout.setVisibility(android.view.View.VISIBLE);
		} catch (Exception e) {
		}
	}
}
