/*
 * Dialog button listener that cancels the item held by the owning DialogShowTask, through that
 * task's GLOFTHelper.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final DialogShowTask task;

    CancelClickListener(DialogShowTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.task.helper.cancelItem(this.task.item);
    }
}
