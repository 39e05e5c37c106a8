/*
 * View click listener that dismisses the IABDialog passed to its constructor.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.view.View;

final class IABDialogCancelListener implements View.OnClickListener {
    final IABDialog dialog;

    IABDialogCancelListener(IABDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
