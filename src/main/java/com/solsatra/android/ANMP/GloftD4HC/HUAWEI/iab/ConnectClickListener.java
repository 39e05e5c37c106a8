/*
 * Dialog button listener that starts a PaymentTypeTask on a new thread, so the purchase flow runs
 * off the thread that delivered the click.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

final class ConnectClickListener implements DialogInterface.OnClickListener {
    final GLOFTHelper helper;

    ConnectClickListener(GLOFTHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new PaymentTypeTask(this)).start();
    }
}
