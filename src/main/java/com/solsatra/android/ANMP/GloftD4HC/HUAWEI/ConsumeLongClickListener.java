/*
 * Swallows long clicks by returning true, so no further long-press handling, such as a context
 * menu, follows.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.View;

final class ConsumeLongClickListener implements View.OnLongClickListener {
    final SplashScreenActivity activity;

    ConsumeLongClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View view) {
        return true;
    }
}
