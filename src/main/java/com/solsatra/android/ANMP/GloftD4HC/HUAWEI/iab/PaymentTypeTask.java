/*
 * Runnable, started by ConnectClickListener, that reads the server's billing type and starts the
 * helper's matching purchase flow. The primary and secondary flows get the current item id from
 * InAppBilling.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

final class PaymentTypeTask implements Runnable {
    final ConnectClickListener listener;

    PaymentTypeTask(ConnectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Start the purchase flow matching the server's billing type
        if (this.listener.helper.serverInfo.getBillingType().equals(this.listener.helper.primaryType)) {
            // Checked in the order primary, WAP, secondary, with getBillingType read again for
            // each comparison. A type matching none of them starts nothing.
            this.listener.helper.purchasePrimary(InAppBilling.currentItemId);
        } else if (this.listener.helper.serverInfo.getBillingType().equals(this.listener.helper.wapType)) {
            this.listener.helper.purchaseWap();
        } else if (this.listener.helper.serverInfo.getBillingType().equals(this.listener.helper.secondaryType)) {
            this.listener.helper.purchaseSecondary(InAppBilling.currentItemId);
        }
    }
}
