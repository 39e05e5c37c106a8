/*
 * Handles the payment-failure dialog's button by marking the billing screens as closing, storing
 * the failure result, then finishing the activity.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

/**
 * The payment failed: the purchase failed and the screens close.
 */
final class FailureDialogButtonListener implements DialogInterface.OnClickListener {
    final FailureDialogTask task;

    FailureDialogButtonListener(FailureDialogTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.task.activity.billingState = 50;
        GLOFTHelper.saveFail();
        // The result is stored before finish, so purchaseResult already holds the failure when the
        // activity ends.
        this.task.activity.finish();
    }
}
