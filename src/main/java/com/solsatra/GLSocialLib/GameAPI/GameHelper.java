package com.solsatra.GLSocialLib.GameAPI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;

/**
 * Signs the player in to the Play games and Google+ clients that setup asked for, keeps the OAuth
 * token for REST calls and the +1 button, and tells its listener how sign-in and sign-out ended.
 */
public class GameHelper implements GooglePlayServicesClient.ConnectionCallbacks
{
	/**
	 * setup must give a listener before any sign-in or sign-out, since the calls below use
	 * mListener without a null check.
	 */
	public interface GameHelperListener
	{
		void onSignInFailed();
		void onSignInSucceeded();
		void onSignOutSucceeded();
	}

	/**
	 * OAuth token of the signed-in account, fetched off the UI thread after each sign-in; null
	 * while signed out.
	 */
	static String mToken;

	Activity mActivity;
	GameHelperListener mListener;
	int mRequestedClients;
	GamesClient mGamesClient;
	PlusClient mPlusClient;
	PlusOneButton mPlusOneButton;
	boolean mSignedIn = false;
	boolean mDebugLog = false;
	String mDebugTag = "GameHelper";

	public GameHelper(Activity activity)
	{
		mActivity = activity;
		mPlusOneButton = new PlusOneButton(activity);
	}

	public void enableDebugLog(boolean enabled, String tag)
	{
		mDebugLog = enabled;
		mDebugTag = tag;
	}

	void debugLog(String message)
	{
		if (mDebugLog)
			Log.d(mDebugTag, "GameHelper: " + message);
	}

	/**
	 * A client is made only for a flag that is set. A flag left out leaves its client null, and
	 * every later call skips it.
	 */
	public void setup(GameHelperListener listener, int clientFlags)
	{
		mListener = listener;
		mRequestedClients = clientFlags;
		if ((clientFlags & GameAPIAndroidGLSocialLib.CLIENT_GAMES) != 0)
			mGamesClient = new GamesClient(mActivity, this);
		if ((clientFlags & GameAPIAndroidGLSocialLib.CLIENT_PLUS) != 0)
			mPlusClient = new PlusClient(mActivity, this);
	}

	public void onStart(Activity activity)
	{
		// Taken before reconnecting, since the token fetch uses mActivity.
		mActivity = activity;
		reconnectClients(mRequestedClients);
	}

	/**
	 * Reports success at once when already signed in; otherwise the clients connect and the
	 * listener hears from onConnected.
	 */
	public void beginUserInitiatedSignIn()
	{
		// Already signed in: no reconnect is made.
		if (mSignedIn)
			mListener.onSignInSucceeded();
		else
			reconnectClients(mRequestedClients);
	}

	public void signOut()
	{
		debugLog("signOut");
		if (mGamesClient != null)
			mGamesClient.disconnect();
		if (mPlusClient != null)
			mPlusClient.disconnect();
		mSignedIn = false;
		// The token belongs to the account that just signed out.
		mToken = null;
		mListener.onSignOutSucceeded();
	}

	/**
	 * Result of a sign-in resolution (request code 1003): a cancelled one ends the sign-in.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// requestCode is not checked. Any result other than RESULT_OK reports failure.
		if (resultCode == Activity.RESULT_OK)
			reconnectClients(mRequestedClients);
		else
			mListener.onSignInFailed();
	}

	public boolean isSignedIn()
	{
		return mSignedIn;
	}

	public GamesClient getGamesClient()
	{
		return mGamesClient;
	}

	public PlusClient getPlusClient()
	{
		return mPlusClient;
	}

	/**
	 * A connected client is disconnected first, so connect starts over and onConnected follows
	 * again.
	 */
	public void reconnectClients(int whichClients)
	{
		if (mGamesClient != null && (whichClients & GameAPIAndroidGLSocialLib.CLIENT_GAMES) != 0)
		{
			mGamesClient.disconnect();
			mGamesClient.connect();
		}
		if (mPlusClient != null && (whichClients & GameAPIAndroidGLSocialLib.CLIENT_PLUS) != 0)
		{
			mPlusClient.disconnect();
			mPlusClient.connect();
		}
	}

	public String getScopes()
	{
		return RestManager.SIMPLE_SCOPE;
	}

	/**
	 * Sign-in succeeds once every client that setup created is connected.
	 */
	@Override
	public void onConnected(Bundle connectionHint)
	{
		// Each client calls back on its own connect. This returns early for every callback but the
		// one that completes the set.
		if ((mGamesClient != null && !mGamesClient.b()) || (mPlusClient != null && !mPlusClient.b()))
			return;
		debugLog("signed in");
		mSignedIn = true;
		if (mPlusClient != null)
		{
			// GoogleAuthUtil.getToken blocks and throws on the main thread, so it runs on its own
			// thread. The account name is read here first.
			final String accountName = mPlusClient.getAccountName();
			new Thread(new Runnable()
			{
				public void run()
				{
					try
					{
						mToken = GoogleAuthUtil.getToken(mActivity, accountName, "oauth2:" + getScopes());
					}
					catch (Exception e)
					{
						debugLog("no token: " + e.toString());
					}
				}
			}).start();
		}
		// Sent before the token arrives, so mToken can still be null just after success.
		mListener.onSignInSucceeded();
	}
}
