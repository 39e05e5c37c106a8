/*
 * Shows the text posted by RedeemCallback as a short toast over PluginxRedeem.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.pluginx;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class RedeemHandler extends Handler {
	
	final PluginxRedeem activity;
	
	RedeemHandler(PluginxRedeem activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		System.out.println(":====================:"+msg.obj);
		String message = "";
		// Both known kinds show msg.obj as text, and concatenating with "" turns a null obj into
		// "null". Other what values are ignored.
		switch (msg.what) {

		case PluginxRedeem.SUCCESS_WHAT:
			message = msg.obj + "";
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			break;
		case PluginxRedeem.FAILURE_WHAT:
			message = msg.obj + "";
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
