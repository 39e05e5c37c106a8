/*
 * Sends the typed code to HSInstance.redeemWithCode when a network is available; otherwise it
 * shows a toast.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.pluginx;

import android.view.View;
import android.widget.Toast;

import com.jalvatia.hailstone.HSInstance;

final class RedeemClickListener implements View.OnClickListener
{
	final PluginxRedeem redeem;
	
	RedeemClickListener(PluginxRedeem redeem)
	{
		this.redeem = redeem;
	}
	
	@Override
	public final void onClick(View v) {
		if(redeem.isNetworkAvailable()){
			// Trimming keeps surrounding spaces from being sent as part of the code.
			HSInstance.redeemWithCode(redeem.codeInput.getText().toString().trim(), new RedeemCallback(this));
		}else{
			Toast.makeText(redeem, 2131100180, Toast.LENGTH_SHORT).show();
		}
	}
}
