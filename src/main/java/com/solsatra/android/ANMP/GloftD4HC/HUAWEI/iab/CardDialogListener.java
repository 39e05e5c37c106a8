/*
 * Handles the confirm click on the card-choice dialog and starts a purchase for the entry at the
 * helper's selectedIndex.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.LManager;

final class CardDialogListener implements DialogInterface.OnClickListener {
    final GLOFTHelper helper;
    final CharSequence[] items;

    CardDialogListener(GLOFTHelper helper, CharSequence[] items) {
        this.helper = helper;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Purchases with the existing card when the chosen label contains either of two resource
        // strings or one of two card-brand literals. The server must also list the helper's
        // cardType as a billing type. selectedIndex is kept current by SelectedIndexListener.
        if ((this.items[this.helper.selectedIndex].toString().indexOf(SUtils.getContext().getString(2131100019)) >= 0 || this.items[this.helper.selectedIndex].toString().indexOf(SUtils.getContext().getString(2131100020)) >= 0 || this.items[this.helper.selectedIndex].toString().indexOf("MASTERCARD") >= 0 || this.items[this.helper.selectedIndex].toString().indexOf("VISA") >= 0) && this.helper.serverInfo.hasBillingType(this.helper.cardType)) {
            this.helper.purchase();
        }
        // The add-card entry must equal its resource string exactly. It registers a new card
        // through LManager before the purchase starts.
        if (this.items[this.helper.selectedIndex].equals(SUtils.getContext().getString(2131100021))) {
            LManager.AddNewCreditCard();
            this.helper.purchase();
        }
    }
}
