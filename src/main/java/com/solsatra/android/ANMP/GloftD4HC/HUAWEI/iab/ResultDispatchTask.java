/*
 * Runnable that runs an IABAsyncTask's background step with the stored Bundle and passes the
 * integer result to IABAsyncTask.postResult.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.os.Bundle;

final class ResultDispatchTask implements Runnable {
    final IABAsyncTask task;
    final Bundle bundle;

    ResultDispatchTask(IABAsyncTask task, Bundle extras) {
        this.task = task;
        this.bundle = extras;
    }

    @Override
    public final void run() {
        int result = this.task.doInBackground(this.bundle);
        IABAsyncTask.postResult(this.task, result);
    }
}
