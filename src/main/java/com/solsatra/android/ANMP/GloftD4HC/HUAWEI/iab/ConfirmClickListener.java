/*
 * Dialog button listener that confirms the item held by the owning DialogShowTask, through that
 * task's GLOFTHelper.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final DialogShowTask task;

    ConfirmClickListener(DialogShowTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.task.helper.confirmItem(this.task.item);
    }
}
