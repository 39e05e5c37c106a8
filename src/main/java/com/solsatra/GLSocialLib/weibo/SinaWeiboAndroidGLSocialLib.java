/*
 * Bridges native code to the Sina Weibo SDK through static state, so every call shares one
 * session: the token, the uid and the four API objects. The constructor must run first to store
 * the activity and context, and SetAppId must run before Init, which restores a saved token and
 * starts the worker thread. Login authorizes on the UI thread through SSO, with onActivityResult
 * forwarding the activity result, and then getCurrentUserId fetches the uid and persists the token
 * with it. The data requests are posted to the worker's handler, and their responses go through
 * ParseServerResponse, which reports to native code through nativeOnSWDataLoad or
 * nativeOnSWFailWithError.
 */
package com.solsatra.GLSocialLib.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.AccountAPI;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.api.StatusesAPI;
import com.weibo.sdk.android.api.UsersAPI;
import com.weibo.sdk.android.keep.SinaWeiboAndroidAccessTokenKeeper;
import com.weibo.sdk.android.net.RequestListener;
import com.weibo.sdk.android.sso.SsoHandler;
import com.weibo.sdk.android.util.Utility;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SinaWeiboAndroidGLSocialLib
{
	public static final int LOGIN_REQUEST_CODE = 32973;
	private static String s_appId;
	private static String s_appSecret;
	/**
	 * Created by Init; every method that posts to m_handler needs Init to have run first, or
	 * m_Thread is still null.
	 */
	private static SinaWeiboAndroidGLSocialLibThread m_Thread;

	/**
	 * Passed with s_appId to Weibo.getInstance in Init.
	 */
	private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

	static Context s_context = null;
	static Weibo s_weibo = null;
	static SsoHandler s_SsoHandler = null;
	/**
	 * Read from storage by Init, replaced by each successful Login and set to null by Logout;
	 * isSessionValid is checked before it is trusted.
	 */
	static Oauth2AccessToken s_oauthAccessToken;
	static Activity s_activity;

	/**
	 * The four API objects are built from the current token in Init or Login; each request checks
	 * its own object for null and reports failure instead of calling it.
	 */
	static AccountAPI s_accountAPI = null;
	static UsersAPI s_usersAPI = null;
	static FriendshipsAPI s_friendsAPI = null;
	static StatusesAPI s_statusesAPI = null;
	/**
	 * -1 means the uid is not known yet; Init sets it from the saved token and getCurrentUserId
	 * sets it after Login.
	 */
	static long s_uid = -1;

	/**
	 * Writes static fields, so the activity and context from the most recent construction are used
	 * by all static methods, including Init and Login.
	 */
	public SinaWeiboAndroidGLSocialLib(Activity activity,Context context)
	{
		s_activity = activity;
		s_context = context;
	}
	 
	/**
	 * Returns an empty string, never null, when there is no token or it has expired.
	 */
	public static String GetAccessToken() 
	{
		 String retToken = "";

		 if(s_oauthAccessToken != null && s_oauthAccessToken.isSessionValid()) 
		 {  
			 retToken = s_oauthAccessToken.getToken(); 
		 }
		 
		 return retToken;

	}
	
	/**
	 * An empty or null uid is rejected at once on the calling thread; otherwise the request runs
	 * later on the worker thread.
	 */
	public static void GetUserData(final String uid)
	{
		if(uid == null || uid.isEmpty())
		{
			nativeOnSWFailWithError("uid is empty or null. You can't get the user data from an empty or null uid.");
			return;
		}
			
		m_Thread.m_handler.post(new Runnable()
		{
			public void run()
			{
				Log.d("SinaWeiboAndroidGLSocialLib", "GetUserData()");
				// The request name passed to ParseServerResponse only appears in its log messages.
				RequestListener userInfoCallback = new RequestListener() {
				@Override
				public void onComplete(String response) {  
					ParseServerResponse(response, "GetUserData");
				}    
				@Override
				public void onIOException(IOException e) {  
					Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError:" + e.toString());
					nativeOnSWFailWithError(e.toString());
				}    
				@Override
				public void onError(WeiboException e) {    
					Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError:" + e.toString());
					nativeOnSWFailWithError(e.toString());    
				}    
				};
				
				if(s_usersAPI != null)
				{
					// The uid must be a decimal long; otherwise Long.parseLong throws a
					// NumberFormatException inside this runnable, where no listener receives it.
					s_usersAPI.show(Long.parseLong(uid), userInfoCallback);
				}
				else
				{
					Log.w("SinaWeiboAndroidGLSocialLib", "Error : s_usersAPI is null!");
					nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: s_usersAPI is null!");
				}
			}
		});
		
	}
	
	/**
	 * To be used when the user id is needed after the OAuth2 authentication.
	 */
	public static void GetUserId()
	{
		// The -1 sentinel means no uid is known; otherwise the uid is sent as text, so 1234
		// becomes "1234".
		if (s_uid != -1)
			nativeOnSWDataLoad(Long.toString(s_uid));
		else
			nativeOnSWFailWithError("uid is null");
	}


	/**
	 * Reads s_appId and s_context, so SetAppId and the constructor must come first; with no valid
	 * saved token, the API objects stay null and IsLoggedIn returns false until Login.
	 */
	public static void Init()
	{
		Log.d("SinaWeiboAndroidGLSocialLib", "Init()");

		// Create the weibo and try auto login
		s_weibo = Weibo.getInstance(s_appId, REDIRECT_URL);
		
		//Initializing the token (from the previous authentication)
        s_oauthAccessToken = SinaWeiboAndroidAccessTokenKeeper.readAccessToken(s_context);
        if(s_oauthAccessToken != null && s_oauthAccessToken.isSessionValid())
        {
			s_uid = SinaWeiboAndroidAccessTokenKeeper.getUid(s_context);
			Weibo.isWifi = Utility.isWifi(s_context);
			// The expiry time is used as milliseconds for Date, and the formatted text is only
			// logged.
			Date date = new Date(s_oauthAccessToken.getExpiresTime());
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
			String dateString = dateFormat.format(date);
			Log.d("SinaWeiboAndroidGLSocialLib", "is auto-logged in");

			if (s_oauthAccessToken.getToken() != null && dateString != null )
				Log.d("SinaWeiboAndroidGLSocialLib",
					"access token expires at: " + dateString);

			s_accountAPI = new AccountAPI(s_oauthAccessToken);
			s_usersAPI = new UsersAPI(s_oauthAccessToken);
			s_friendsAPI = new FriendshipsAPI(s_oauthAccessToken);
			s_statusesAPI = new StatusesAPI(s_oauthAccessToken);
		}
		
		m_Thread = new SinaWeiboAndroidGLSocialLibThread();
        m_Thread.start();
        // The handler is created on the thread itself; wait for it so that calls made right after
        // Init can post.
        while (m_Thread.m_handler == null)
        	Thread.yield();
	}
	
	/**
	 * Both the account API and a valid token are required, so after Logout this returns false even
	 * though the other API objects are kept.
	 */
	public static boolean IsLoggedIn() 
	{
		Log.d("SinaWeiboAndroidGLSocialLib", "isLoggedIn()");
		boolean isLoggedIn = false;
		if (s_accountAPI != null && s_oauthAccessToken != null && s_oauthAccessToken.isSessionValid())
		{
			Log.d("SinaWeiboAndroidGLSocialLib", "s_oauthAccessToken is valid");
			isLoggedIn = true;
		}
		else
			Log.d("SinaWeiboAndroidGLSocialLib", "false");

		return isLoggedIn;
	}


	/**
	 * Runs on the UI thread because SsoHandler is built around the activity; the authorization
	 * result reaches the listener through onActivityResult.
	 */
	public static void Login()
	{
		s_activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Log.d("SinaWeiboAndroidGLSocialLib", "Login()");

				WeiboAuthListener listener = new WeiboAuthListener()
				{
					public void onComplete(Bundle bundle) 
					{
						if(bundle == null)
						{
							Log.i("SinaWeiboAndroidGLSocialLib", "Error while authorizing. Bundle is null.");
							nativeOnSWFailWithError("Error while authorizing. Bundle is null.");
						}
						else
						{
							// Both values arrive as strings from the bundle; Oauth2AccessToken
							// turns expires_in into the expiry used by isSessionValid.
							String accessToken = bundle.getString("access_token");
							String expiresIn = bundle.getString("expires_in");
							s_oauthAccessToken = new Oauth2AccessToken(accessToken, expiresIn);
           					// Even with a non-null bundle, a missing or expired token lands in the
           					// else branch and is reported as a failure.
           					if (s_oauthAccessToken != null && s_oauthAccessToken.isSessionValid()) 
           					{
           						if(accessToken != null)	
           							Log.i("SinaWeiboAndroidGLSocialLib", "ACCESS_TOKEN received");
           						Date date = new Date(s_oauthAccessToken.getExpiresTime());
           						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
           						String dateString = dateFormat.format(date);
           						if (dateString != null )
           							Log.i("SinaWeiboAndroidGLSocialLib", "access token expires at: " + dateString);
           						Log.i("SinaWeiboAndroidGLSocialLib", "Authorization successful.");

           						//Initialize the weibo API 
           						s_accountAPI = new AccountAPI(s_oauthAccessToken);
           						s_usersAPI = new UsersAPI(s_oauthAccessToken);
           						s_friendsAPI = new FriendshipsAPI(s_oauthAccessToken);
           						s_statusesAPI = new StatusesAPI(s_oauthAccessToken);
           						// The login is only reported as complete from getCurrentUserId,
           						// after the uid comes back and the token has been stored.
           						getCurrentUserId();
           					} 
           					else 
           					{
           						Log.i("SinaWeiboAndroidGLSocialLib", "SinaWeiboError while authorizing. The generated accessToken isn't valid.");
           						nativeOnSWFailWithError("SinaWeiboError while authorizing. The generated accessToken isn't valid.");
           					}
						}
					}
					
					public void onCancel()
					{
						Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError while authorizing: log in dialog has been cancelled.");
						nativeOnSWFailWithError("log in dialog has been cancelled.");
					}

					public void onError(WeiboDialogError error)
					{
						Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError while authorizing:" + error.toString());
						nativeOnSWFailWithError(error.toString());
					}

					public void onWeiboException(WeiboException exception)
					{
						Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError while authorizing:" + exception.toString());
						nativeOnSWFailWithError(exception.toString());
					}
				};
				
				// Log in through the SSO handler.
				Log.w("SinaWeiboAndroidGLSocialLib", "@1 enter login interface!");
				// Kept in a static field so that onActivityResult can forward the SSO result to
				// this handler.
				s_SsoHandler = new SsoHandler(s_activity, s_weibo);
				s_SsoHandler.authorize(listener);
			}
		});
	}

	/**
	 * Runs on the worker thread; it clears the stored token and every WebView cookie, so a later
	 * Login starts without the earlier web session.
	 */
	public static void Logout()
	{
		m_Thread.m_handler.post(new Runnable()
		{
			public void run()
			{
				Log.d("SinaWeiboAndroidGLSocialLib", "Logout()");				
				SinaWeiboAndroidAccessTokenKeeper.clear(s_context);
				CookieManager cookieManager = CookieManager.getInstance();	
		        cookieManager.removeAllCookie();
		       
		        // Only the token and the account API are cleared; s_uid and the other three API
		        // objects keep their values, and IsLoggedIn turns false because it checks both.
		        s_oauthAccessToken = null;
		        s_accountAPI = null;
		       
		        nativeOnSWDialogDidComplete();
			}
		});
	}
	
	public static void SetAppId(String appId)
	{
		Log.d("SinaWeiboAndroidGLSocialLib", "SetAppId()" + appId);
		// Must be set before Init, which passes it to Weibo.getInstance.
		s_appId = appId;
	}
	 
	public static void SetAppSecret(String appSecret)
	{
		Log.d("SinaWeiboAndroidGLSocialLib", "SetAppSecret()");
		s_appSecret = appSecret;
	}
	
	
	/**
	 * Send a message and/or a public picture to the user's microblog.
	 * @param status The text to share
	 * @param picturePath The public picture URI
	 */
	public static void sendFeed(final String status,final String picturePath) 
	{
		// The text and picture URI go to uploadUrlText together with fixed "0.0" strings for its
		// two other parameters.
		m_Thread.m_handler.post(new Runnable()
		{
			public void run()
			{
				Log.d("SinaWeiboAndroidGLSocialLib", "sendFeed");				
				RequestListener uploadUrlTextCallBack = new RequestListener() {
					@Override
					public void onComplete(String response) {
						ParseServerResponse(response, "sendFeed");
					}
					@Override
					public void onIOException(IOException e) {				
						Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError:" + e.toString());
						nativeOnSWFailWithError(e.toString());
					}
					@Override
					public void onError(WeiboException e) {
						Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError:" + e.toString());
						nativeOnSWFailWithError(e.toString());
					}
				};		
				
				if(s_statusesAPI != null)
				{
					s_statusesAPI.uploadUrlText(status, picturePath, "0.0", "0.0", uploadUrlTextCallBack);
				}
				else
				{
					Log.w("SinaWeiboAndroidGLSocialLib", "Error : s_statusesAPI is null!");
					nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: s_statusesAPI is null!");
				}
			}
		});
	}
	
	/**
	 * Both of these fail at once on the calling thread and never send a request.
	 */
	public static void userAppFriends()
	{
		nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: Don't know that it's supported on the latest API");
	}
	public static void userAppFriendsIDs()
	{
		nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: Don't know that it's supported on the latest API");
	}
	
	
	/**
	 * Needs a known uid and fails at once when s_uid is -1; note that friendsIds takes count
	 * before page.
	 */
	public static void userFriendIds(final int page, final int count)
	{
		if (s_uid == -1)
			nativeOnSWFailWithError("You must get your uid before calling getFriends request");
		else
		{
			m_Thread.m_handler.post(new Runnable()
			{
				public void run()
				{
					Log.d("SinaWeiboAndroidGLSocialLib", "userFriendIds()");
					RequestListener friendsListCallback = new RequestListener() {
						@Override
						public void onComplete(String response) {
							ParseServerResponse(response, "userFriendIds");
						}
						@Override
						public void onIOException(IOException e) {
							Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError:" + e.toString());
							nativeOnSWFailWithError(e.toString());
						}
						@Override
						public void onError(WeiboException e) {
							Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError:" + e.toString());
							nativeOnSWFailWithError(e.toString());
						}
					};
					
					if(s_friendsAPI != null)
					{
						s_friendsAPI.friendsIds(s_uid, count, page, friendsListCallback);
					}
					else
					{
						Log.w("SinaWeiboAndroidGLSocialLib", "Error : s_friendsAPI is null!");
						nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: s_friendsAPI is null!");
					}
				}
			});
		}
	}  


	/**
	 * Same precondition and argument order as userFriendIds, with trimStatus passed straight to
	 * the SDK.
	 */
	public static void userFriends(final int page, final int count, final boolean trimStatus)
	{
		if (s_uid == -1)
			nativeOnSWFailWithError("You must get your uid before calling getFriends request");
		else
		{
			m_Thread.m_handler.post(new Runnable()
			{
				public void run()
				{
					Log.d("SinaWeiboAndroidGLSocialLib", "userFriends(" + page + "," + count + "," + trimStatus + ")");
					RequestListener friendsListCallback = new RequestListener() {
						@Override
						public void onComplete(String response) {
							ParseServerResponse(response, "userFriends");  
						}
						@Override
						public void onIOException(IOException e) {
							Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError:" + e.toString());
							nativeOnSWFailWithError(e.toString());
						}
						@Override
						public void onError(WeiboException e) {
							Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError:" + e.toString());
							nativeOnSWFailWithError(e.toString());
						}
					};
					
					if(s_friendsAPI != null)
					{
						s_friendsAPI.friends(s_uid, count, page, trimStatus, friendsListCallback);
					}
					else
					{
						Log.w("SinaWeiboAndroidGLSocialLib", "Error : s_friendsAPI is null!");
						nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: s_friendsAPI is null!");
					}
				}
			});
		}
	} 
	
	
	/**
	 * A null response fails; any JSON object that has an "error" key fails with that text, so
	 * {"error":"x"} reports "SinaWeibo Android SNS ERROR: x"; any other object is serialized again
	 * and sent to nativeOnSWDataLoad.
	 */
	public static void ParseServerResponse(String response,String requestName)
	{
		Log.d("SinaWeiboAndroidGLSocialLib", "ParseServerResponse");
		if(response == null)
		{
			Log.w("SinaWeiboAndroidGLSocialLib", "Error in " + requestName + " : response is null!");
			nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: response is null!");
		}
		else
		{
			try 
			{
				// A body that is not a JSON object, such as an array, throws JSONException and is
				// reported as a failure.
				JSONObject jsonresponse = new JSONObject(response);	
				Log.d("SinaWeiboAndroidGLSocialLib", "after new JSONObject(response)");					
				if (jsonresponse.has("error")) 
				{
					String error = jsonresponse.getString("error");	
					if(error != null)
					{
						Log.w("SinaWeiboAndroidGLSocialLib", "Error in " + requestName  + " Request: " + error);
						nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: " + error);
					}
					else
					{
						Log.w("SinaWeiboAndroidGLSocialLib", "Error in " + requestName + ". Unknown error.");
						nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: Unknown error.");
					}														
				} 
				else
				{				
					// toString serializes the parsed object again, so whitespace and key order can
					// differ from the raw response.
					nativeOnSWDataLoad(jsonresponse.toString());
				}
			} 
			catch (JSONException e) 
			{		
				Log.w("SinaWeiboAndroidGLSocialLib", "Error when tokenizing json response: " + e.toString());
				nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: " + e.toString());
			}
			catch(Exception e)
			{
				Log.w("SinaWeiboAndroidGLSocialLib", "Error: " + e.toString());
				nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: " + e.toString());
			}
		}
	}
	
	
    /**
     * Called only after a successful Login; it asks the account API for the current uid and, on
     * success, persists the token and uid and then signals completion to native code.
     */
    static void getCurrentUserId()
    {
    	Log.d("SinaWeiboAndroidGLSocialLib", "GetUserId from log in request");
		RequestListener logInCallback = new RequestListener()
		{
			@Override
    		public final void onComplete(String response)
			{
    			try 
    			{
    				JSONObject jsonresponse = new JSONObject(response);	
    				Log.d("SinaWeiboAndroidGLSocialLib", "after new JSONObject(paramString)");    				
    				// A missing "uid" key makes getString throw JSONException, which is caught
    				// below and reported as a failure.
    				if (jsonresponse.has("error") || jsonresponse.getString("uid").isEmpty()) 
    				{
    					String errorMessage = jsonresponse.getString("error");
    					Log.w("SinaWeiboAndroidGLSocialLib", "Error in log in request: " + errorMessage);	
    					nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: " + errorMessage);

    				}
    				else
    				{
    					// The uid comes back as text; if it is not numeric, parseLong throws, the
    					// generic catch reports it, and s_uid stays unchanged.
    					s_uid = Long.parseLong(jsonresponse.getString("uid"));

						// Stores the token together with the uid, so the next Init can restore
						// both without logging in again.
						SinaWeiboAndroidAccessTokenKeeper.keepAccessToken(s_context, s_oauthAccessToken, s_uid);
    					nativeOnSWDialogDidComplete();
    				}
    			} 
    			catch (JSONException e) 
    			{
    				Log.w("SinaWeiboAndroidGLSocialLib", "Error when tokenizing json response: " + e.toString());
    				nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: " + e.toString());
    			}
    			catch(Exception e)
    			{
    				Log.w("SinaWeiboAndroidGLSocialLib", "Error: " + e.toString());
    				nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: " + e.toString());
    			}
    		}

    		@Override
    		public final void onError(WeiboException e)
    		{
    			Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError:" + e.toString());
    			nativeOnSWFailWithError(e.toString());
    		}

    		@Override    		
    		public final void onIOException(IOException e)
    		{
    			Log.w("SinaWeiboAndroidGLSocialLib", "SinaWeiboError:" + e.toString());
    			nativeOnSWFailWithError(e.toString());
    		}
		};
		
		if(s_accountAPI != null)
		{
			s_accountAPI.getUid(logInCallback);
		}
		else
		{
			Log.w("SinaWeiboAndroidGLSocialLib", "Error: s_accountAPI is null");	
			nativeOnSWFailWithError("SinaWeibo Android SNS ERROR: s_accountAPI is null");
		}
    }
	
	
    /**
     * Implemented in native code; each one runs on whichever thread calls it: the caller's thread
     * for early failures, the worker for posted requests, or the thread on which the SDK invokes
     * its listeners.
     */
    public static native void nativeInit();
	public static native void nativeOnSWDataLoad(String data);
	public static native void nativeOnSWFailWithError(String error);
	public static native void nativeOnSWDialogDidComplete();
	public static native void nativeOnSWDialogDidNotComplete();
	
	/**
	 * The host activity must forward its results here for SSO login to finish; it does nothing if
	 * Login has never run.
	 */
	public void onActivityResult(int requestCode, int resultCode, final Intent data)
	{
		Log.d("SinaWeiboAndroidGLSocialLib", "onActivityResult");

		// Forward the activity result to the SSO handler.
		if(s_SsoHandler != null)
			s_SsoHandler.authorizeCallBack(requestCode, resultCode, data);
	}
}
