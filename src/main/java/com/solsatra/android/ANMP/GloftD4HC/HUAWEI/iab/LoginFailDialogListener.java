package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.DialogInterface;

/**
 * The billing server refused the login: the purchase failed.
 */
final class LoginFailDialogListener implements DialogInterface.OnClickListener {
    final DialogShowTask task;

    LoginFailDialogListener(DialogShowTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the result changes here. The screens are not closed.
        GLOFTHelper.saveFail();
    }
}
