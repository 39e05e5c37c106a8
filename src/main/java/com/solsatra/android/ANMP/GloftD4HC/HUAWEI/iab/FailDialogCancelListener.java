package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

/**
 * The payment was not completed: the purchase is cancelled.
 */
final class FailDialogCancelListener implements DialogInterface.OnClickListener {
    final DialogShowTask task;

    FailDialogCancelListener(DialogShowTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the result changes here. The screens stay open.
        GLOFTHelper.saveCancel();
    }
}
