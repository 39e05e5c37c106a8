/*
 * Stand-in for the Weibo SDK's users API: answers from the local account (weibostub.WeiboAccount).
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import weibostub.WeiboAccount;

public class UsersAPI {
	private final Oauth2AccessToken token;

	public UsersAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void show(long uid, RequestListener listener) {
		if (WeiboAccount.signedIn(token, listener)) {
			String user = WeiboAccount.show(uid);
			if (user != null) {
				listener.onComplete(user);
			} else {
				listener.onError(new WeiboException("no such user: " + uid));
			}
		}
	}
}
