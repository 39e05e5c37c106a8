/*
 * Stand-in for the Weibo SDK's friendships API: answers with the friends a test gave the local
 * account (weibostub.WeiboAccount), a page of count from cursor on.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import weibostub.WeiboAccount;

public class FriendshipsAPI {
	private final Oauth2AccessToken token;

	public FriendshipsAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void friendsIds(long uid, int count, int cursor, RequestListener listener) {
		answer(WeiboAccount.friends(uid, count, cursor, true), uid, listener);
	}

	public void friends(long uid, int count, int cursor, boolean trimStatus, RequestListener listener) {
		answer(WeiboAccount.friends(uid, count, cursor, false), uid, listener);
	}

	private void answer(String page, long uid, RequestListener listener) {
		if (WeiboAccount.signedIn(token, listener)) {
			if (page != null) {
				listener.onComplete(page);
			} else {
				listener.onError(new WeiboException("friends unknown for user: " + uid));
			}
		}
	}
}
