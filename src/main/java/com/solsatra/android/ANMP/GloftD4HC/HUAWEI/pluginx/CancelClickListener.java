/*
 * Closes the redeem screen when the cancel button is tapped, by calling finish on the
 * PluginxRedeem it holds.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.pluginx;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{

	final PluginxRedeem redeem;
	
	CancelClickListener(PluginxRedeem redeem)
	{
		this.redeem = redeem;
	}
	
	@Override
	public final void onClick(View v) {
		redeem.finish();
	}

}
