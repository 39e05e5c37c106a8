package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

/**
 * Leaving the payment-method chooser cancels the purchase and closes the screens.
 */
final class CustomizeDialogCancelListener implements DialogInterface.OnCancelListener {
    final CustomizeDialogTask task;

    CustomizeDialogCancelListener(CustomizeDialogTask task) {
        this.task = task;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // 50 is set before finish() so that checks still pending stop, as in closeScreen.
        this.task.activity.billingState = 50;
        // Leaving the chooser counts as a cancel, not a failure.
        GLOFTHelper.saveCancel();
        this.task.activity.finish();
    }
}
