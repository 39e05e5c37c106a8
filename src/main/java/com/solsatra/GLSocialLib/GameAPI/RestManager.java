/*
 * Sends one REST request with a caller-supplied OAuth token and passes the outcome to native code.
 * getRest stores the token in authToken, which restWorker reads, and runs the query on the calling
 * thread, so it blocks until the request ends. The worker then calls onRestError or onRestResponse
 * here, and these forward the text to GameAPIAndroidGLSocialLib.
 */
package com.solsatra.GLSocialLib.GameAPI;

import android.accounts.AccountManager;
import android.app.Activity;
import android.util.Log;

public class RestManager implements RestManagerListener {
	static final String TAG = RestManager.class.getSimpleName();
	
	/**
	 * Evaluated when the class loads, so GameAPIAndroidGLSocialLib.s_instance and its game
	 * activity must exist by then.
	 */
	private static final String CLIENT_ID = GameAPIAndroidGLSocialLib.s_instance.getGameActivity().getString(R.string.app_id)+".apps.googleusercontent.com";

	/**
	 * The size of the buffer used to fetch the data
	 */
	static final int IO_BUFFER_SIZE = 4 * 1024;

	/**
	 * The number of retries before giving up on obtaining an OAuth token
	 */
	static final int RETRY_COUNT = 10;

    public static final String SIMPLE_SCOPE = "https://www.googleapis.com/auth/games " +
            "https://www.googleapis.com/auth/plus.login";
	
	String authToken = null;
	Activity mContext;

	private AccountManager mManager;

	public RestManager(Activity aContext) {
		mContext = aContext;
	}

	public void getRest(String url, String token)
	{
		authToken = token;
		restWorker worker = new restWorker(this,this);
		worker.RunQuery(url);
	}

	@Override
	public void onRestError(String error)
	{
		GameAPIAndroidGLSocialLib.DebugLog(Log.ERROR, "Rest Error:" + error);
		GameAPIAndroidGLSocialLib.nativeGameAPIDidNotComplete("Rest Error:" + error);
	}

	@Override
	public void onRestResponse(String response)
	{
		GameAPIAndroidGLSocialLib.nativeGameAPICompleteWithData(response,false,null);
	}
}
