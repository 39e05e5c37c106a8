package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.os.Bundle;

/**
 * Runs the task's work and passes its integer result on.
 */
final class ResultDispatchTask implements Runnable {
    final IABAsyncTask task;
    final Bundle bundle;

    ResultDispatchTask(IABAsyncTask _t, Bundle _extras) {
        this.task = _t;
        this.bundle = _extras;
    }

    @Override
    public final void run() {
        int result = this.task.doInBackground(this.bundle);
        IABAsyncTask.access$100(this.task, result);
    }
}
