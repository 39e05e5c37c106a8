/*
 * Makes Game's overlay layout visible when run; any exception it throws is caught and dropped.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.View;

final class ShowLogoRunnable implements Runnable {

    @Override
    public final void run() {
		try
		{
            Game.overlayLayout.setVisibility(View.VISIBLE);
		}
		catch (Exception exception) { }
    }
}
