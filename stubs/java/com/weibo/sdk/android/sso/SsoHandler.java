/*
 * Stand-in for the Weibo SDK's single sign-on: sign-in completes for the local account
 * (weibostub.WeiboAccount), answering on the main looper as the sign-in screen would.
 */
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

import weibostub.WeiboAccount;

public class SsoHandler {
	public SsoHandler(Activity activity, Weibo weibo) {
	}

	public void authorize(final WeiboAuthListener listener) {
		final Bundle values = new Bundle();
		values.putString("access_token", WeiboAccount.signIn());
		values.putString("expires_in", String.valueOf(WeiboAccount.TOKEN_LIFETIME));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/** No sign-in screen is started here, so no result of one comes back. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
