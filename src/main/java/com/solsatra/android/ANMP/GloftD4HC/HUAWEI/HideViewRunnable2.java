package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.View;

final class HideViewRunnable2 implements Runnable {

    @Override
    public final void run() {
		try
		{
            Game.overlayLayout.setVisibility(View.GONE);
		}
		catch (Exception exception) { }
    }
}
