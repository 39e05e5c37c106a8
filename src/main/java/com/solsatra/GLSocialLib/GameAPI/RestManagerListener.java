package com.solsatra.GLSocialLib.GameAPI;

/**
 * Receives the outcome of one REST request made by restWorker.
 */
public interface RestManagerListener {
	void onRestError(String error);

	void onRestResponse(String response);
}
