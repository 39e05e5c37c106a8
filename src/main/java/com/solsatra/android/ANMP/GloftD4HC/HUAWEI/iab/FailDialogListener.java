/*
 * Records a failed purchase when its dialog button is pressed; unlike FailureDialogButtonListener
 * it leaves the billing screens open and unfinished.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

/**
 * A failure is acknowledged: the purchase failed.
 */
final class FailDialogListener implements DialogInterface.OnClickListener {
    final DialogShowTask task;

    FailDialogListener(DialogShowTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GLOFTHelper.saveFail();
    }
}
