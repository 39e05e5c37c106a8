/*
 * Runnable that asks the helper to restore the item id that GLOFTHelper holds at the time it runs.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

final class DelayedRestoreTask implements Runnable {
    final GLOFTHelper helper;

    DelayedRestoreTask(GLOFTHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        this.helper.restoreItem(GLOFTHelper.GetItemId());
    }
}
