/*
 * Runs a purchase in three stages on the calling thread. First it gets an app sub-id from the
 * shared XPlayer, with up to three attempts. It then sends an SMS for the current item built from
 * GLOFTHelper.smsSettings, and finally asks for purchase confirmation, retrying up to five times.
 * Each stage waits by polling the player or SMS status flags. A hard failure reports error type 5
 * for the item through the helper's onFailure. On an accepted confirmation it builds a Bundle of
 * item, transaction, client and account ids, saves payment type 0, and passes the Bundle to a
 * callback method found by reflection.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.os.Bundle;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.XPlayer;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.LManager;

import java.lang.reflect.Method;

final class PurchaseRetryTask implements Runnable {
    final GLOFTHelper helper;
    final String item;

    PurchaseRetryTask(GLOFTHelper helper, String item) {
        this.helper = helper;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            // Cleared when confirmation is accepted or fails for good, which ends the confirm
            // loop.
            boolean doRetry = true;
            String app_subid = "";
            // Attempt counter for the sub-id stage. It starts at 1, and failure is reported once
            // it goes past 3.
            int i = 1;
            boolean hasSubId = false;
            // Request the subscription id, up to three attempts
            while (!hasSubId && i <= 3) {
                // Each attempt sends the shared transaction id, then polls every 50 ms until the
                // player says a reply has arrived.
                GLOFTHelper.player.requestAppSubId(InAppBilling.transactionId);
                while (!GLOFTHelper.player.isAppSubIdReceived()) {
                    try {
                        Thread.sleep(50);
                    } catch (Exception e) {
                    }
                }
                // A last error code of 0 counts as success, and the sub-id is taken from the last
                // error code string.
                if (XPlayer.getLastErrorCode() == 0) {
                    hasSubId = true;
                    app_subid = XPlayer.getLastErrorCodeString();
                } else {
                    // A failed attempt waits 2 s before retrying. After three failures i is 4,
                    // onFailure is called once, and the loop ends with hasSubId false, so nothing
                    // further runs.
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                    }
                    i++;
                    if (i > 3) {
                        this.helper.onFailure(5, this.item);
                    }
                }
            }
            if (hasSubId) {
                // The SMS uses the item id held by GLOFTHelper at this moment, not this task's
                // item field.
                SMS smsObject = new SMS(GLOFTHelper.smsSettings);
                String item_id = GLOFTHelper.GetItemId();
                smsObject.send(item_id, app_subid);
                // Completion and failure are static SMS flags. This loop repeats without sleeping
                // until one of them is set.
                while (!SMS.isCompleted() && !SMS.isFail()) {
                }
                // An SMS failure reports error 5 and skips confirmation.
                if (SMS.isFail()) {
                    this.helper.onFailure(5, this.item);
                } else {
                    // Confirm the purchase, retrying up to five times while it is pending
                    int j = 1;
                    // j advances only on replies equal to result value 2. Other outcomes leave the
                    // loop by clearing doRetry, or repeat it as they are.
                    while (doRetry && j <= 5) {
                        XPlayer playerObject = GLOFTHelper.player;
                        String arg2 = InAppBilling.transactionId;
                        playerObject.sendPurchaseConfirm(arg2, app_subid);
                        while (!GLOFTHelper.player.isPurchaseConfirmReceived()) {
                            try {
                                Thread.sleep(50);
                            } catch (Exception e) {
                            }
                        }
                        // Any error other than 0 or -100 waits 2 s, reports failure and stops
                        // retrying, and the continue then fails the loop test.
                        if (XPlayer.getLastErrorCode() != 0 && XPlayer.getLastErrorCode() != -100) {
                            try {
                                Thread.sleep(2000);
                            } catch (Exception e) {
                            }
                            this.helper.onFailure(5, this.item);
                            doRetry = false;
                            continue;
                        }
                        // For -100 nothing below runs and j is not advanced, so the confirm is
                        // sent again at once. For 0 the result string decides what happens.
                        if (XPlayer.getLastErrorCode() != -100) {
                            String ref = XPlayer.getLastErrorCodeString();
                            // Result value 2 is retried after 2 s. On the fifth such reply j
                            // becomes 6, failure is reported, doRetry is cleared, and the loop
                            // ends after the wait.
                            if (ref.equals(XPlayer.GetResultValue(2))) {
                                j++;
                                if (j > 5) {
                                    this.helper.onFailure(5, this.item);
                                    doRetry = false;
                                }
                                try {
                                    Thread.sleep(2000);
                                } catch (Exception e) {
                                }
                                continue;
                            }
                            // A result string that matches neither value 0 nor value 1 sends the
                            // confirm again without advancing j.
                            if (!XPlayer.getLastErrorCodeString().equals(XPlayer.GetResultValue(0))
                                    && !XPlayer.getLastErrorCodeString().equals(XPlayer.GetResultValue(1))) {
                                continue;
                            }
                            // Reached for result value 0 or 1. The Bundle uses the same keys as
                            // BundleListHandler with different int values, and null ids are stored
                            // as null arrays rather than empty ones.
                            Bundle cbLevelBundle = new Bundle();
                            cbLevelBundle.putInt(InAppBilling.lookupString(0, 34), 2);
                            byte[] itemBytes;
                            if (GLOFTHelper.GetItemId() != null) {
                                itemBytes = GLOFTHelper.GetItemId().getBytes();
                            } else {
                                itemBytes = null;
                            }
                            cbLevelBundle.putByteArray((InAppBilling.lookupString(0, 39)), itemBytes);
                            byte[] transactionBytes;
                            if (InAppBilling.transactionId != null) {
                                transactionBytes = InAppBilling.transactionId.getBytes();
                            } else {
                                transactionBytes = null;
                            }
                            cbLevelBundle.putByteArray((InAppBilling.lookupString(0, 40)), transactionBytes);
                            byte[] clientBytes;
                            if (InAppBilling.clientId != null) {
                                clientBytes = InAppBilling.clientId.getBytes();
                            } else {
                                clientBytes = null;
                            }
                            cbLevelBundle.putByteArray((InAppBilling.lookupString(0, 43)), clientBytes);
                            byte[] accountBytes;
                            if (InAppBilling.accountId != null) {
                                accountBytes = InAppBilling.accountId.getBytes();
                            } else {
                                accountBytes = null;
                            }
                            cbLevelBundle.putByteArray((InAppBilling.lookupString(0, 41)), accountBytes);
                            cbLevelBundle.putInt(InAppBilling.lookupString(0, 36), 1);
                            cbLevelBundle.putInt(InAppBilling.lookupString(0, 35), 0);
                            // Payment type 0 is saved before the callback runs.
                            SUtils.getLManager();
                            LManager.SaveUserPaymentType(0);
                            // Cleared before the reflective call, so the confirm loop ends even if
                            // that call fails.
                            doRetry = false;
                            try {
                                Class cbClass = Class.forName(InAppBilling.lookupString(5, 138));
                                Class[] classes = new Class[1];
                                classes[0] = Bundle.class;
                                String methodName = InAppBilling.lookupString(0, 149);
                                Method cbMethod = cbClass.getMethod(methodName, classes);
                                Object[] obj_args = new Object[1];
                                obj_args[0] = cbLevelBundle;
                                // Called with a null receiver, so the target must be static. Any
                                // reflection error is swallowed.
                                cbMethod.invoke(null, obj_args);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
        }
    }
}
