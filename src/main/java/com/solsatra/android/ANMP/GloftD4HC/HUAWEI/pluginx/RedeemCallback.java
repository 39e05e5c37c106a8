/*
 * Receives the redeem result and hands it to the activity. Text goes to the handler as a Message.
 * On success, the amount also goes to Game.nativeOnRedeemDone before the screen closes.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.pluginx;

import android.os.Message;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.Game;

final class RedeemCallback implements com.jalvatia.hailstone.RedeemCallback {
	final RedeemClickListener listener;
	RedeemCallback(RedeemClickListener redeemClickListener) {
		this.listener = redeemClickListener;
	}

	

	// redeem succeeded
	@Override
	public final void onSuccess(int result) {
		// For example, result 13 gives num 3, which is shown and granted as 900.
		int num = PluginxRedeem.getNum(result);
		System.out.println("arg0:::::"+result);
		Message msg = new Message();
		msg.what = PluginxRedeem.SUCCESS_WHAT;
		msg.obj = listener.redeem.getSuccessMessage(num);
		listener.redeem.handler.sendMessage(msg);
		
		System.out.println(num+"msg.obj:"+msg.obj);
		Game.nativeOnRedeemDone(listener.redeem.getSuccessRedeemNum(num));
		listener.redeem.finish();
	}

	// redeem failed
	@Override
	public final void onError(String code) {
		Message msg = new Message();
		msg.what = PluginxRedeem.FAILURE_WHAT;
		System.out.println("RedeemFailed: " + code);
		// Failure leaves the screen open, so another code can be tried.
		msg.obj = listener.redeem.getErrorMessage(code);
		listener.redeem.handler.sendMessage(msg);
	}

}
