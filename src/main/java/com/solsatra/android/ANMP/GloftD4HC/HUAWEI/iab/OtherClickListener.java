/*
 * A dialog button that only dismisses its dialog: it stores no purchase result and leaves the
 * billing screens as they are.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

/**
 * Neither confirms nor cancels: the dialog just closes.
 */
final class OtherClickListener implements DialogInterface.OnClickListener {
    final DialogShowTask task;

    OtherClickListener(DialogShowTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
