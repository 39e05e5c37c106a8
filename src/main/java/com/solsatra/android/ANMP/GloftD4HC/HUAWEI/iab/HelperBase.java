/*
 * Base for billing helpers. It holds the server info they share and declares the item-validation
 * and failure hooks. State clearing does nothing by default, and isAvailable and isReady both
 * return true.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AServerInfo;

abstract class HelperBase {
    public AServerInfo serverInfo = null;

    public HelperBase(AServerInfo info) {
        this.serverInfo = info;
    }

    public abstract boolean isValid(String item);

    public void clearState() {
    }

    public void clearItemState(String item) {
    }

    public abstract void onFailure(int errorType, String item);

    public boolean isAvailable() {
        return true;
    }

    public boolean isReady() {
        return true;
    }
}
