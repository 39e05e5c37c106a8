/*
 * Stand-in for the Weibo SDK's account API: answers from the local account (weibostub.WeiboAccount).
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import weibostub.WeiboAccount;

public class AccountAPI {
	private final Oauth2AccessToken token;

	public AccountAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void getUid(RequestListener listener) {
		if (WeiboAccount.signedIn(token, listener)) {
			listener.onComplete("{\"uid\":" + WeiboAccount.UID + "}");
		}
	}
}
