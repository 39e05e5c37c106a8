package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Work on its own thread (ResultDispatchTask) whose result is then posted to the main thread
 * (PostExecuteTask).
 */
abstract class IABAsyncTask {
    boolean cancelled = false;

    protected abstract Integer doInBackground(Bundle extras);

    void execute(Bundle extras) {
        // Each call starts a new thread, and nothing limits how many run at once.
        new Thread(new ResultDispatchTask(this, extras)).start();
    }

    static void postResult(IABAsyncTask task, int result) {
        // The result is delivered on the main thread, so the post-execute step can touch views.
        new Handler(Looper.getMainLooper()).post(new PostExecuteTask(task, result));
    }

    /** Nothing more to do on the main thread: the work has handed its answer on itself. */
    static void onCancelled() {
    }

    static void onPostExecuteResult() {
    }
}
