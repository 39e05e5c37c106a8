/*
 * Runnable that starts a WAP purchase when the server info lists "wap_other", or otherwise a
 * standard purchase if it lists the dialog's billing type. If neither is listed, nothing starts.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

final class ServerCheckTask implements Runnable {
    final CustomizeDialog dialog;

    ServerCheckTask(CustomizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (GLOFTHelper.getServerInfo().hasBillingType("wap_other")) {
            GLOFTHelper.GetInstance().purchaseWap();
        } else if (GLOFTHelper.getServerInfo().hasBillingType(this.dialog.billingType)) {
            GLOFTHelper.GetInstance().purchase();
        }
    }
}
