/*
 * Runnable that finishes an IABAsyncTask by calling its static cancel hook when the task's
 * cancelled flag is set, or its static post-execute hook otherwise.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

final class PostExecuteTask implements Runnable {
    final IABAsyncTask task;
    final Integer result;

    PostExecuteTask(IABAsyncTask task, Integer result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            // Cancellation takes priority over a result, and exceptions from either hook are
            // swallowed.
            if (this.task.cancelled) {
                IABAsyncTask.onCancelled();
                return;
            }
            IABAsyncTask.onPostExecuteResult();
        }
        catch (Exception e) { }
    }
}
