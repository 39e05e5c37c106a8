package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

/**
 * The screens can't go on: the purchase failed and they close.
 */
final class ErrorDialogButtonListener implements DialogInterface.OnClickListener {
    final ErrorDialogTask task;

    ErrorDialogButtonListener(ErrorDialogTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This closes the screens like closeScreen does, but the result is a failure rather than a
        // cancel.
        this.task.activity.billingState = 50;
        GLOFTHelper.saveFail();
        this.task.activity.finish();
    }
}
