package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.os.Bundle;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.CMIBPay;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.Game;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.UnicomPay;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AServerInfo;

/**
 * Buys the current item through the route of the SIM's operator and keeps the result.
 */
public class GLOFTHelper extends HelperBase {
    /** Result of the last purchase. */
    public static final int RESULT_NONE = 0, RESULT_SUCCESS = 1, RESULT_FAIL = 2, RESULT_CANCEL = 3;
    public static int purchaseResult = RESULT_NONE;
    private static GLOFTHelper instance = null;

    public GLOFTHelper(AServerInfo info) {
        super(info);
        instance = this;
    }

    public static GLOFTHelper GetInstance() {
        return instance;
    }

    public static String GetItemId() {
        return InAppBilling.currentItemId;
    }

    /** China Mobile SIMs pay through CMIBPay, Unicom SIMs through UnicomPay. */
    public void purchase() {
        purchaseResult = RESULT_NONE;
        int cardType = Game.getCardType();
        if (cardType == 1) {
            CMIBPay.pay();
        } else if (cardType == 2) {
            UnicomPay.pay();
        }
    }

    @Override
    public boolean isValid(String item) {
        return serverInfo.getItemAttribute(item, "name") != null;
    }

    @Override
    public void onFailure(int errorType, String item) {
        saveFail();
    }

    public static void saveSuccess(String itemId) {
        purchaseResult = RESULT_SUCCESS;
        // The game is told through the callback that the string table names (as PurchaseRetryTask)
        Bundle result = new Bundle();
        result.putInt(InAppBilling.lookupString(0, 34), 2);
        result.putByteArray(InAppBilling.lookupString(0, 39), itemId.getBytes());
        result.putInt(InAppBilling.lookupString(0, 36), 1);
        result.putInt(InAppBilling.lookupString(0, 35), 0);
        try {
            Class.forName(InAppBilling.lookupString(5, 138))
                    .getMethod(InAppBilling.lookupString(0, 149), Bundle.class).invoke(null, result);
        } catch (Exception e) {
        }
    }

    public static void saveFail() {
        purchaseResult = RESULT_FAIL;
    }

    public static void saveCancel() {
        purchaseResult = RESULT_CANCEL;
    }
}
