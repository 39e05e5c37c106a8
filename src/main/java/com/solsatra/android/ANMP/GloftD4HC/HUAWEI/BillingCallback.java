/*
 * Records the outcome of an SMS purchase through GLOFTHelper. On the paid or already-purchased
 * codes it saves the order as successful, reports the trade with the whole-number price, and runs
 * tracking. Cancel saves a cancellation, and any other code saves a failure.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.GLOFTHelper;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

final class BillingCallback implements OnSMSPurchaseListener {
	BillingCallback(String orderId, String productId, String amount)
	{
		this.orderId = orderId;
		this.productId = productId;
		this.amount = amount;
	}
	@Override
	public final void onBillingFinish(int type, HashMap map)
	{
		// 1001: paid, 1214: already purchased, 1201: cancelled
		if (type == 1001 || type == 1214) {
			GLOFTHelper.saveSuccess(orderId);
			// The amount has one character stripped so that the rest parses as an integer price.
			ChuKongHailstoneAgent.HailstoneShopTrade(productId, null,
					1, 0, Integer.parseInt(amount.replace("\u5143", "")));
			CnTrackingHelper.runTracking();
		}else if (type == 1201) {
			GLOFTHelper.saveCancel();
		}else {
			GLOFTHelper.saveFail();
		}
	}

	@Override
	public final void onInitFinish(int type)
	{
	}
	
	final String orderId;
	final String productId;
	final String amount;
}
