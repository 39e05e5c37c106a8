/*
 * Hides Game's overlay layout when run; any exception it throws is caught and dropped.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.View;

final class HideLogoRunnable implements Runnable {

    @Override
    public final void run() {
		try
		{
            Game.overlayLayout.setVisibility(View.GONE);
		}
		catch (Exception exception) { }
    }
}
