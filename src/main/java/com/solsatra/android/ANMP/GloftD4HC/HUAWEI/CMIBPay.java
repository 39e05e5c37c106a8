/*
 * Places SMS purchases through the SMSPurchase SDK. initializeApp must run first, because it sets
 * the shared smsPurchase that pay uses. pay then marks the billing method, looks up the purchase
 * point for the current item and orders it with a BillingCallback holding the item id, name and
 * price.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.GLOFTHelper;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.InAppBilling;

import mm.sms.purchasesdk.SMSPurchase;

public class CMIBPay {
	static SMSPurchase smsPurchase = null;

	public static String getPurchasePointId() {
		// Any item id other than the three listed leaves this empty, and pay still passes the
		// empty id to smsOrder.
		String purchasePointId = "";
		String gameItemId = GLOFTHelper.GetItemId();
		if (gameItemId.equals("10057")) {
			purchasePointId = "YOUR_PURCHASE_POINT_ID_1";
		} else if (gameItemId.equals("10059")) {
			purchasePointId = "YOUR_PURCHASE_POINT_ID_2";
		} else if (gameItemId.equals("10061")) {
			purchasePointId = "YOUR_PURCHASE_POINT_ID_3";
		}
		System.out.println("purchasePointId :" + purchasePointId);
		return purchasePointId;
	}

	public static void initializeApp() {
		try {
			Game activityContext = Game.getActivityContext();
			smsPurchase = SMSPurchase.getInstance();
			smsPurchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");

			smsPurchase.smsInit(activityContext, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void pay() {
		InAppBilling.billingData.setBillingMethod("chukong");
		
		final Game activityContext = Game.getActivityContext();
		String purchasePointId = CMIBPay.getPurchasePointId();
		String payItemId = GLOFTHelper.GetItemId();
		String product_name = InAppBilling.billingData.getItemAttribute(payItemId, "name");
		String product_price = InAppBilling.billingData.getPrice();
		smsPurchase.smsOrder(activityContext, purchasePointId, new BillingCallback(payItemId, product_name, product_price));
	}
}
