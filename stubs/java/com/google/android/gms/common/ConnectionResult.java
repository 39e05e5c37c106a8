/*
 * Stand-in for Play services' ConnectionResult (obfuscated c() kept): a status code.
 */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
	public static final int INTERNAL_ERROR = 8;

	private final int statusCode;

	public ConnectionResult(int statusCode) {
		this.statusCode = statusCode;
	}

	/** The status code. */
	public int c() {
		return statusCode;
	}

	public String toString() {
		return "ConnectionResult{statusCode=" + statusCode + "}";
	}
}
