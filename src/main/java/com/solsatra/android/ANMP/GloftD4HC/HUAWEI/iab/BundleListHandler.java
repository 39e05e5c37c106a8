/*
 * Handles a request result by reading a bracketed, comma-separated list of product ids from its
 * message and sending one rebuilt Bundle per id to a callback method found by reflection. Only
 * results whose "a5" int is 1 are handled, and the message is read from "a4". For each id the same
 * Bundle is cleared and refilled with that id and with the transaction, client and account ids
 * held statically on InAppBilling. It is then passed to the named static method, whose return
 * value becomes the Bundle for the next id.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Method;

final class BundleListHandler extends BundleCallback {
    final GLOFTHelper helper;

    BundleListHandler(GLOFTHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onBundleResult(Bundle result) {
        // getInt returns 0 when "a5" is absent, so a result without that key is ignored.
        if (result.getInt("a5") == 1) {
            String message = result.getString("a4");
            try {
                // Used in place of null ids below, so those keys get a zero-length array rather
                // than null.
                String valS = "";
                byte[] emptyArray = valS.getBytes();
                // TextUtils.indexOf returns -1 when a bracket is missing, and the guard below
                // rejects that case.
                int startPos = TextUtils.indexOf(message, "[");
                int endPos = TextUtils.indexOf(message, "]");
                // The product ids are listed between brackets, separated by commas
                if (startPos >= 0 && (endPos > 0 && endPos - startPos > 4)) {
                    // The guard needs a gap of more than four from "[" to "]". For "ok [p1,p2]",
                    // startPos is 3 and endPos is 9, a gap of 6, so substring(4, 9) gives "p1,p2"
                    // and the split yields two ids. "[ab]" has a gap of 3 and is skipped.
                    String productedidList = TextUtils.substring(message, startPos + 1, endPos);
                    String[] arPurchaseIds = TextUtils.split(productedidList, ",");
                    // Aliases the incoming result, so the first pass clears and overwrites the
                    // caller's Bundle in place.
                    Bundle purchaseRequest = result;
                    for (int i = 0; i < arPurchaseIds.length; i++) {
                        String productid = arPurchaseIds[i];
                        // Clearing drops every key left by the previous pass, including anything
                        // the callback put in the Bundle it returned.
                        purchaseRequest.clear();
                        // Keys come from InAppBilling.lookupString, and the int values stored here
                        // and below are fixed for this path.
                        purchaseRequest.putInt(InAppBilling.lookupString(0, 34), 8);
                        byte[] productIdBytes;
                        if (productid != null) {
                            productIdBytes = productid.getBytes();
                        }
                        else {
                            productIdBytes = emptyArray;
                        }
                        purchaseRequest.putByteArray((InAppBilling.lookupString(0, 39)), productIdBytes);
                        byte[] transactionBytes;
                        // Transaction, client and account ids are static state on InAppBilling
                        // that other purchase code shares, and they are read again on each pass.
                        if (InAppBilling.transactionId != null) {
                            transactionBytes = InAppBilling.transactionId.getBytes();
                        }
                        else {
                            transactionBytes = emptyArray;
                        }
                        purchaseRequest.putByteArray((InAppBilling.lookupString(0, 40)), transactionBytes);
                        byte[] clientBytes;
                        if (InAppBilling.clientId != null) {
                            clientBytes = InAppBilling.clientId.getBytes();
                        }
                        else {
                            clientBytes = emptyArray;
                        }
                        purchaseRequest.putByteArray((InAppBilling.lookupString(0, 43)), clientBytes);
                        byte[] accountBytes;
                        if (InAppBilling.accountId != null) {
                            accountBytes = InAppBilling.accountId.getBytes();
                        }
                        else {
                            accountBytes = emptyArray;
                        }
                        purchaseRequest.putByteArray((InAppBilling.lookupString(0, 41)), accountBytes);
                        purchaseRequest.putInt(InAppBilling.lookupString(0, 36), 2);
                        purchaseRequest.putInt(InAppBilling.lookupString(0, 35), 3);
                        try {
                            // The class and method are looked up by name for every id. A failed
                            // lookup or invocation is swallowed, and the loop goes on with the
                            // current Bundle. If the method returns null, the next clear throws
                            // and the outer catch ends the loop.
                            Class callbackClass = Class.forName(InAppBilling.lookupString(5, 138));
                            Method callbackMethod = callbackClass.getMethod(InAppBilling.lookupString(0, 149), new Class[] { Bundle.class });
                            // A null receiver means invoke succeeds only when the target method is
                            // static.
                            Bundle b = null;
                            // The callback's returned bundle is reused for the next product id
                            purchaseRequest = (Bundle) callbackMethod.invoke(b, new Object[] { purchaseRequest });
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
