/*
 * Stand-in for Play services' GoogleAuthUtil: OAuth tokens of the local account
 * (gmsstub.PlayAccount); an invalidated token is replaced by a new one on the next getToken.
 */
package com.google.android.gms.auth;

import android.content.Context;

import gmsstub.PlayAccount;

import java.io.IOException;

public class GoogleAuthUtil {
	public static String getToken(Context context, String accountName, String scope) throws IOException {
		if (!PlayAccount.ACCOUNT_NAME.equals(accountName)) {
			throw new IOException("unknown account: " + accountName);
		}
		return PlayAccount.token();
	}

	public static void invalidateToken(Context context, String token) {
		PlayAccount.invalidate(token);
	}
}
