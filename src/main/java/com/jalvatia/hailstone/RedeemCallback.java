/*
 * Receives redeem outcomes. STATUS_UNUSED, STATUS_LOCKED and STATUS_USED match the values HSRedeem
 * stores for each code, so they must not change.
 */
package com.jalvatia.hailstone;

/**
 * Redeem callback interface.
 * 
 */

public interface RedeemCallback {

	public static int STATUS_UNUSED = 1;
	public static int STATUS_LOCKED = 2;
	public static int STATUS_USED   = 3;
	public static int STATUS_UNKNOWN = 4;
	public static int STATUS_ERROR  = -1;
	
	public void onSuccess(int coins);
	public void onError(String reason);
}
