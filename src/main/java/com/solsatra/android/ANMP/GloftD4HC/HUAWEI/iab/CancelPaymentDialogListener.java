/*
 * Runs when the payment dialog's cancel button is pressed, and has the dialog task's helper cancel
 * the task's item.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

/**
 * The user cancels the payment of the task's item.
 */
final class CancelPaymentDialogListener implements DialogInterface.OnClickListener {
    final DialogShowTask task;

    CancelPaymentDialogListener(DialogShowTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.task.helper.cancelItem(this.task.item);
    }
}
