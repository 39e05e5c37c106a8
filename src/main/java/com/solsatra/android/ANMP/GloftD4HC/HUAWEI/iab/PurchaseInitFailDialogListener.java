package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

/**
 * The purchase could not be made, and is not retried: it failed.
 */
final class PurchaseInitFailDialogListener implements DialogInterface.OnClickListener {
    final DialogShowTask task;

    PurchaseInitFailDialogListener(DialogShowTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Records the failure for any button, since which is never checked. No retry starts here.
        GLOFTHelper.saveFail();
    }
}
