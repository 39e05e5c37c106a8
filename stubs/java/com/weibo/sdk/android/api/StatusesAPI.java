/*
 * Stand-in for the Weibo SDK's statuses API: a posted status is kept by the local account
 * (weibostub.WeiboAccount) and answered back.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import weibostub.WeiboAccount;

public class StatusesAPI {
	private final Oauth2AccessToken token;

	public StatusesAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void uploadUrlText(String status, String url, String lat, String lon, RequestListener listener) {
		if (WeiboAccount.signedIn(token, listener)) {
			listener.onComplete(WeiboAccount.post(status, url));
		}
	}
}
