/*
 * Abstract callback that receives the Bundle produced by a finished request.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.os.Bundle;

abstract class BundleCallback {
    public abstract void onBundleResult(Bundle bundle);
}
