/*
 * Retry button listener that starts another purchase through the helper.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

final class HelperRetryListener implements DialogInterface.OnClickListener {
    final GLOFTHelper helper;

    HelperRetryListener(GLOFTHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.helper.purchase();
    }
}
