/*
 * Background task that sends its extras through an IABRequestHandler, hands the reply Bundle to an
 * optional callback and then returns 0.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.os.Bundle;

final class BundleRequestTask extends IABAsyncTask {
    final IABRequestHandler handler;
    BundleCallback callback = null;

    public BundleRequestTask(IABRequestHandler requestHandler, BundleCallback callback) {
        this.handler = requestHandler;
        this.callback = callback;
    }

    @Override
    protected final Integer doInBackground(Bundle extras) {
        Bundle result = this.handler.sendRequest(extras);
        // With a null callback the reply is dropped.
        if (this.callback != null) {
            this.callback.onBundleResult(result);
        }
        return new Integer(0);
    }
}
