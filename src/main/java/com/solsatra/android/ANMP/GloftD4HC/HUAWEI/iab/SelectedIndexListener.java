/*
 * Saves the clicked list position in the helper's selectedIndex, which CardDialogListener reads
 * when the choice is confirmed.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

final class SelectedIndexListener implements DialogInterface.OnClickListener {
    final GLOFTHelper helper;

    SelectedIndexListener(GLOFTHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.helper.selectedIndex = which;
    }
}
