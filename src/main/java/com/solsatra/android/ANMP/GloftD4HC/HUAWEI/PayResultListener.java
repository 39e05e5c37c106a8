/*
 * Handles the result of a payment call. Code 9 counts as success, 2 as failure and 3 as cancel;
 * each shows its own toast and records the result through GLOFTHelper, and any other code is
 * ignored. A success also reports the trade and runs CnTrackingHelper tracking.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.widget.Toast;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.GLOFTHelper;
import com.unicom.dcLoader.Utils;

final class PayResultListener implements Utils.UnipayPayResultListener {
    final Activity activity;
    final String orderId;
    final String productId;
    final String amount;

    PayResultListener(Activity activity, String orderId, String productId, String amount) {
        this.activity = activity;
        this.orderId = orderId;
        this.productId = productId;
        this.amount = amount;
    }

    public final void PayResult(String paramTransactionID, int paramInt, String paramPayDesc) {
        switch (paramInt) {
            case 9: {
				Toast.makeText(activity, 2131100307, 1000).show();
				GLOFTHelper.saveSuccess(orderId);
               ChuKongHailstoneAgent.HailstoneShopTrade(productId, null, 1, 0, Integer.parseInt(amount.replace("\u5143", "")));
               CnTrackingHelper.runTracking();
            	break;
            }

            case 2: {            	
				Toast.makeText(activity, 2131100308, 1000).show();
				GLOFTHelper.saveFail();
				System.out.println("MultiModePay.FAILD");
            	break;
            }

            case 3: {
				Toast.makeText(activity, 2131100309, 1000).show();
				GLOFTHelper.saveCancel();
				System.out.println("MultiModePay.CANCEL");
            	break;
            }
        }
    }
}
