/*
 * Stand-in for the Weibo SDK's sign-in listener.
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
	/** values: "access_token" and "expires_in" (seconds). */
	void onComplete(Bundle values);

	void onCancel();

	void onError(WeiboDialogError error);

	void onWeiboException(WeiboException exception);
}
