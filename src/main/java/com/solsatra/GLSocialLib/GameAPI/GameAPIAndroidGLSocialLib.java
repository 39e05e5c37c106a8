/*
 * Bridges native game code to Google Play services on Android: static entry points run
 * leaderboard, achievement, sign-in, Google+ sharing, +1 button and player or friend queries, and
 * report each outcome through the native callbacks nativeGameAPIComplete,
 * nativeGameAPIDidNotComplete and nativeGameAPICompleteWithData. The constructor must run first,
 * because it stores the activity and the single instance and creates the shared GameHelper.
 * InitGameAPI then sets that helper up with this instance and the requested client mask, fetches
 * the manager singletons and starts the helper. Work that touches views or starts activities is
 * posted to the activity's UI thread. Results come back through onActivityResult for launched
 * activities and through onPeopleLoaded or onPersonLoaded for person loads, with static flags
 * steering how each callback reports.
 */
package com.solsatra.GLSocialLib.GameAPI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.plus.GooglePlusUtil;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusClient.OnPeopleLoadedListener;
import com.google.android.gms.plus.PlusClient.OnPersonLoadedListener;
import com.google.android.gms.plus.PlusOneButton;
import com.google.android.gms.plus.PlusOneButton.OnPlusOneClickListener;
import com.google.android.gms.plus.PlusShare;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameAPIAndroidGLSocialLib
	implements GameHelper.GameHelperListener, 
	    OnPeopleLoadedListener,
	    OnPersonLoadedListener

{
	


	/**
	 * Request code shared by PostToWall and sendGameRequestToFriends, so onActivityResult cannot
	 * tell a wall post from a friend request; both report RESULT_OK as complete and anything else
	 * as cancelled.
	 */
	public static final int POST_ON_PAGE = 1004;
	
	/**
	 * Passed to GameHelper.enableDebugLog in the constructor as well; setting it false silences
	 * both this class's DebugLog and the helper's logging.
	 */
	private static final boolean ENABLE_DEBUG_LOG = true;
	/**
	 * Adds the "[GAPI_DEBUG]" prefix and logs under TAG at the given level; for example
	 * DebugLog(Log.DEBUG, "x") writes "[GAPI_DEBUG]x" through Log.d.
	 */
	public static void DebugLog(int level, String s)
	{
		if(!ENABLE_DEBUG_LOG)
			return;
				
		_DebugLog(level,"[GAPI_DEBUG]" +s);
	}	
	private static void _DebugLog(int level, String s)
	  {
	    // Only the five listed levels are written; Log.ASSERT or any other int falls to default
	    // and is dropped without output.
	    switch (level)
	    {
	        case Log.VERBOSE:
	            Log.v(TAG, s);
	            break;
	        
	        case Log.DEBUG:
	            Log.d(TAG, s);
	            break;

	        case Log.ERROR:
	            Log.e(TAG, s);
	            break;
	           
	        case Log.INFO:
	            Log.i(TAG, s);
	            break;
	        
	        case Log.WARN:
	            Log.w(TAG, s);
	            break;  	            
	        
	        default:
	            break;
	    }
	  } 
	 // Set by GetPlayerAvatar so that onPersonLoaded returns only the avatar URL
    private static boolean isAvatarRequest = false;

    /**
     * Bit flags meant to be combined with |; CLIENT_ALL is 0x01 | 0x02 | 0x04 = 0x07.
     */
    public static final int CLIENT_GAMES = 0x01;
    public static final int CLIENT_PLUS = 0x02;
    public static final int CLIENT_APPSTATE = 0x04;
    public static final int CLIENT_ALL = 0x07;

    /**
     * Defaults to 0x01 | 0x02 = 0x03. The mask is read only when InitGameAPI's runnable calls
     * GameHelper.setup, so SetRequestedClients must be called before InitGameAPI to have any
     * effect.
     */
    protected static int mRequestedClients = CLIENT_GAMES | CLIENT_PLUS;

    /**
     * Stores the mask as given, with no check against the CLIENT_* bits.
     */
    public static void SetRequestedClients(int requestedClients)
    {
        mRequestedClients = requestedClients;
    }

    public static boolean isLogged = false;
    /**
     * Set true by insideShowPlusOneButton once the button is attached and false by
     * HidePlusOneButton; onResume re-initializes the button only while it is true.
     */
    public static boolean canViewOneButton = false;
    /**
     * Last link given to insideShowPlusOneButton, kept so onResume can re-initialize the button
     * with the same link.
     */
    public static String sOneButtonLink = ""; 

    /**
     * Achievement and leaderboard screens count as complete whatever their result code;
     * FAILED_SIGN_IN results are handed back to GameHelper.
     */
    public static final int REQUEST_ACHIEVEMENTS = 1001;
    public static final int REQUEST_LEADEARBOARD = 1002;
    public static final int FAILED_SIGN_IN = 1003;
    public static final int PLUS_ONE_REQUEST_CODE = 1005;

    /**
     * Created lazily by getGameHelper. Methods that read mHelper directly instead of calling
     * getGameHelper rely on the constructor having created it already.
     */
    protected static GameHelper mHelper = null;
    
    

    /**
     * Routes each activity result by request code; codes not listed, including the 0 used for
     * error dialogs, are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
    	DebugLog(Log.DEBUG, "onActivityResult() requestCode=" + requestCode + " and resultCode=" + resultCode);

        switch (requestCode)
        {
            case REQUEST_ACHIEVEMENTS:
                nativeGameAPIComplete();
                break;
            case REQUEST_LEADEARBOARD:
                nativeGameAPIComplete();
                break;
            case FAILED_SIGN_IN:
                // Passed on so GameHelper can act on the result of the sign-in resolution it
                // started.
                mHelper.onActivityResult(requestCode, resultCode, intent);
                break;
            case POST_ON_PAGE:
                if (resultCode == Activity.RESULT_OK){ 
                    nativeGameAPIComplete();                	
                }
                else
                	nativeGameAPIDidNotComplete("User Canceled!");
                break;
            case PLUS_ONE_REQUEST_CODE:
                DebugLog(Log.DEBUG, "PLUS_ONE_REQUEST_CODE: resultCode=" + resultCode);
                // Any result other than RESULT_CANCELED counts as a +1, so RESULT_OK and custom
                // codes both notify native code; a cancel notifies nothing.
                if (resultCode != Activity.RESULT_CANCELED)
                {
                	DebugLog(Log.DEBUG, "onPlusOneButton: You set +1 for this app!");
                    nativeGameAPIDidPlusOneButton();                
                }
                break;
        }

    }   

    /**
     * Creates the single helper bound to mGameActivity on first use, so mGameActivity must already
     * be set by the constructor.
     */
    static GameHelper getGameHelper()
    {
        if (mHelper == null)
        {
        	DebugLog(Log.DEBUG, "GameAPIAndroidGLSocialLib create a new GameHelper");
            mHelper = new GameHelper(mGameActivity);
        }
        return mHelper;
    }

    @Override
    public void onSignInFailed()
    {
    	DebugLog(Log.DEBUG, "onSignInFailed");
        // Reconnects started by onResume are silent: the flag is cleared instead of reporting, so
        // native code hears only about sign-ins it requested.
        if(!sIsConnectingOnResume)
        {
        	nativeGameAPIDidNotComplete("Sing In Failed!");
        }
        else
        	sIsConnectingOnResume = false;
        
    }

    @Override
    public void onSignInSucceeded()
    {
    	DebugLog(Log.DEBUG, "onSignInSucceeded");
    	// Same rule as onSignInFailed: a success that ends an onResume reconnect only clears
    	// sIsConnectingOnResume.
    	if(!sIsConnectingOnResume)
    	{
    		nativeGameAPIComplete();
    	}
    	else
    	{
    		sIsConnectingOnResume = false;
    	}
    }

    @Override
    public void onSignOutSucceeded()
    {
    	DebugLog(Log.DEBUG, "onSignOutSucceeded");
    	nativeGameAPIComplete();
    }

	
   	
	
	
	/**
	 * Opens the Google+ share dialog; onActivityResult answers it as POST_ON_PAGE. Assumes mHelper
	 * was already created.
	 */
	public static void PostToWall(final String message, final String imgLink, final String actionLabel, final String deepLinkId) 
	{
		DebugLog( Log.INFO ,"postToWall()" );
		DebugLog( Log.INFO ,"postToWall() msg: " + message );
		DebugLog( Log.INFO ,"postToWall() link: " + imgLink );
		DebugLog( Log.INFO ,"postToWall() actionLabel: " + actionLabel);
		DebugLog( Log.INFO ,"postToWall() deepLinkID: " + deepLinkId);
					
		// Google+ availability is checked before building the share intent; on failure an error
		// dialog is shown and the failure is reported at once, without waiting for the dialog.
		final int status = GooglePlusUtil.checkGooglePlusApp(mGameActivity);
		if (status == ConnectionResult.SUCCESS) 
		{
			// The single parsed imgUri is passed to two builder calls, the second together with
			// actionLabel and deepLinkId.
			Uri imgUri = Uri.parse(imgLink);
			final Intent intent = new PlusShare.Builder(mGameActivity, mHelper.getPlusClient())
				.a((CharSequence) message)
				.a("text/plain")
				.a(imgUri)
				.a(actionLabel, imgUri, deepLinkId)
				.b(deepLinkId)
				.a();
			
			// The intent is built on the calling thread, but starting the activity is posted to
			// the UI thread; its result comes back to onActivityResult as POST_ON_PAGE.
			mGameActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					DebugLog(Log.DEBUG, " mGameActivity.startActivityForResult(intent, POST_ON_PAGE);");
		            mGameActivity.startActivityForResult(intent, POST_ON_PAGE);//1004
	            } 
	        });
			
		} 
		else 
		{
			mGameActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					Dialog errorDialog = GooglePlusUtil.getErrorDialog(status, mGameActivity, 0);
			        errorDialog.show();
				}
			});

			
			nativeGameAPIDidNotComplete("Google+ application not found!");
		}

	}  
	
	
	public static final String REST_AVATAR = "https://www.googleapis.com/plus/v1/people/me?fields=image";
    
    /**
     * Filled from the singletons in InitGameAPI and null before that, so the wrappers below report
     * "Not logged in!" when called too early.
     */
    static LeadearboardManager mLeadearboardManager;
    static AchievementManager mAchievementManager;

    /**
     * Runs a chain of checks in which the first one to fail logs its reason and leaves the result
     * false. Every check must pass: helper present and signed in, the stored and current
     * AchievementManager clients present with b() true, then the helper's games and plus clients
     * with b() true. Any exception counts as logged out. Both GetPlayerName and GetPlayerID use it
     * as their guard.
     */
    public static boolean IsLoggedIn()
    {
    	DebugLog(Log.DEBUG, "Checking connection!!");
        boolean isConnected = false;
        if (mHelper == null)
        	DebugLog(Log.DEBUG, "mHelper is null!!");
        else if (!mHelper.isSignedIn())
        	DebugLog(Log.DEBUG, "is logged out");
        else if (mAchievementManager == null)
        	DebugLog(Log.DEBUG, "mAchievementManager is null");
        else if (mAchievementManager.getGameClient() == null)
        	DebugLog(Log.DEBUG, "mAchievementManager.getGameClient() is null");
        else if (!mAchievementManager.getGameClient().b())
        	DebugLog(Log.DEBUG, "mAchievementManager.getGameClient() is not connected");
        else if (AchievementManager.getInstance() == null)
        	DebugLog(Log.DEBUG, "AchievementManager.getInstance() is null");
        else if ((AchievementManager.getInstance().getGameClient()  == null) ||
        		 (!AchievementManager.getInstance().getGameClient().b()))
        {
        	DebugLog(Log.DEBUG, "AchievementManager.getInstance() is not connected");
        }
        else
        {
        	// Getting or querying the helper's clients may throw; the catch turns that into false
        	// rather than letting it reach the caller.
        	try
        	{
        		if (!getGameHelper().getGamesClient().b())
	            {
	            	DebugLog(Log.DEBUG, "GameClient is not connected!");
	            	return false;
	            }
	        	if (!getGameHelper().getPlusClient().b())
	            {
	            	DebugLog(Log.DEBUG, "PlusClient is not connected!");
	                return false;
	            }
        	}
        	catch( Exception e)
        	{
        		DebugLog(Log.DEBUG,"Exception in isLoggedIn: "+ e.toString());
        		return false;
        	}
        	// isSignedIn is read a second time here, after the client checks, before true is
        	// returned.
        	if (mHelper != null && mHelper.isSignedIn())
        	{
        		isConnected = true;
        	}
        }
        return isConnected;

    }
    
    /**
     * Each wrapper below reports only failures. An exception, including one from a manager field
     * still null, becomes a did-not-complete carrying the exception text.
     */
    public static void SubmitScore(String idTable, int score)
    {
        try
        {
            mLeadearboardManager.submitScore(score, idTable);
        }
        catch (Exception e)
        {
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
        }
    }

    public static void ShowLeadearboardWithId(String idTable)
    {
        try
        {
            mLeadearboardManager.ShowLeadearboard(idTable);
        }
        catch (Exception e)
        {
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
        }
    }

    public static void ShowAllLeadearboards()
    {
        try
        {
            mLeadearboardManager.showAllLeadearboards();
        }
        catch (Exception e)
        {
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
        }
    }

    public static void ShowAchievements()
    {
        try
        {
            mAchievementManager.showAchievements();
        }
        catch (Exception e)
        {
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
        }
    }



    public static void UnlockAchievement(String achId)
    {
        try
        {
            mAchievementManager.unlockAchievement(achId);
        }
        catch (Exception e)
        {
            // Unlike the other wrappers, the failure text here adds getMessage() after toString().
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString() + " " + e.getMessage());
        }
    }

    public static void IncrementAchievement(String achId, int steps)
    {
        try
        {
            mAchievementManager.incrementAchievement(achId, steps);
        }
        catch (Exception e)
        {
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
        }
    }

    public static void ResetAchievements()
    {
        try
        {
            // Passes the id "all" and the activity to the manager's reset call.
            mAchievementManager.resetAchievement("all", mGameActivity);
        }
        catch (Exception e)
        {
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
        }
    }

    /**
     * Sign-in is started on the UI thread and its outcome is not reported here; only an exception
     * thrown while starting it reports failure.
     */
    public static void ConnectToService()
    {
    	DebugLog(Log.DEBUG, "ConnectToService()");
    	mGameActivity.runOnUiThread(new Runnable() {
            public void run() {
               try
               {
            	   getGameHelper().beginUserInitiatedSignIn();
               }
               catch( Exception e)
               {
                   nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());               
               }
            }
    	});
    }

    /**
     * Exceptions while signing out are only logged, so native code gets no failure callback from
     * this method.
     */
    public static void DisconnectFromService()
    {
    	DebugLog(Log.DEBUG, "Signing out!!");
        mGameActivity.runOnUiThread(new Runnable() {
            public void run() {
               try
               {
            	   getGameHelper().signOut();
               }
               catch( Exception e)
               {
            	   DebugLog(Log.DEBUG, "Sign out Exception: " + e.toString());
               }
            }
    	});
    }

    /**
     * Set by onResume just before a reconnect; the next sign-in success or failure callback clears
     * it instead of notifying native code.
     */
    static boolean sIsConnectingOnResume = false;
    /**
     * @param relogin if user was logged in, can relogin
     */
    public static void InitGameAPI(final boolean relogin)
    {
        DebugLog(Log.DEBUG, "Setting up Game Services & Plus Client");
        mGameActivity.runOnUiThread(new Runnable() {
            public void run() {
               
               sCallLoginOnResume = relogin;
        	   getGameHelper().setup(s_instance, mRequestedClients);
        	   mAchievementManager = AchievementManager.getInstance();
        	   mLeadearboardManager = LeadearboardManager.getInstance();
        	   getGameHelper().onStart(mGameActivity);	        	
            }
    	});
    }
    
    
    
    public static void GetPlayerName()
    {
        if (IsLoggedIn())
        {
            try
            {
                // Result goes to native code as one string, with singleValue false and the current
                // mRawData bytes.
                String playerName = getGameHelper().getGamesClient().g().b();
                nativeGameAPICompleteWithData(playerName, false, mRawData);
            }
            catch (Exception e)
            {
                nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
            }
        }
        else
            nativeGameAPIDidNotComplete("Not logged in!");
    }

    public static void GetPlayerID()
    {
        if (IsLoggedIn())
        {
            try
            {
                String playerID = getGameHelper().getGamesClient().f();
                nativeGameAPICompleteWithData(playerID, false, mRawData);
            }
            catch (Exception e)
            {
                nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
            }
        }
        else
            nativeGameAPIDidNotComplete("Not logged in!");
    }

    /**
     * Returns synchronously with no native callback; getGameHelper is called first so the helper
     * exists before the static GameHelper.mToken is read.
     */
    public static String GetAccessToken()
    {
        DebugLog(Log.DEBUG, "GetAccessToken");
        getGameHelper();
        return GameHelper.mToken;
    }

    /**
     * Reads the player id through mHelper directly and asks the plus client to load that person
     * with s_instance as listener. The isAvatarRequest flag is then set, so the answer goes out as
     * a bare URL.
     */
    public static void GetPlayerAvatar() 
    {
        try
        {
            String selfId = mHelper.getGamesClient().f();
            DebugLog( Log.DEBUG , "GetPlayerAvatar(). Getting URL. playerID = " + selfId );
            getGameHelper().getPlusClient().a(s_instance, selfId);
            isAvatarRequest = true;
        }
        catch (Exception e)
        {
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
        }
    }

    public static void GetFriends()
    {
        try
        {
        	// Loads people with s_instance as listener; the answer goes to onPeopleLoaded, which
        	// sends a JSON array to native code.
        	mHelper.getPlusClient().a(s_instance,0);
        }
        catch (Exception e)
        {
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
        }

    }

    /**
     * Delegates to GetFriends, which catches its own exceptions, so failures are reported there.
     */
    public static void GetFriendsData(boolean loadAvatar,
            boolean sortByMaxScore, int playerIndex, int maxScores)
    {
        try
        {
            GetFriends();
        }
        catch (Exception e)
        {
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
        }
    }

    public static void GetUserData(String playerID)
    {
        try
        {
            // Loads one person by id; onPersonLoaded answers with a one-element JSON array unless
            // an avatar request is pending.
            mHelper.getPlusClient().a(s_instance, playerID);
                       
        }
        catch (Exception e)
        {
            nativeGameAPIDidNotComplete("Not logged in! Exception: " + e.toString());
        }
    }


	protected String getScopes() 
	{
		return mHelper.getScopes();
	}

	
	/**
	 * A null buffer is checked before a null status, so a call with both null reports
	 * "personBuffer is null!". On success every non-null person becomes an object with id, name
	 * and gender, plus picture when K() is true. For example, two people where only the first has
	 * an image give [{"id":…,"name":…,"gender":…,"picture":…},{"id":…,"name":…,"gender":…}].
	 */
	@Override
	public void onPeopleLoaded(ConnectionResult status,	PersonBuffer personBuffer, String nextPageToken) 
	{
		DebugLog(Log.DEBUG, "onPeopleLoaded");
        if(personBuffer == null)
        {
            nativeGameAPIDidNotComplete("personBuffer is null!"  );
            return;
        }                
        else if(status == null)
        {
            nativeGameAPIDidNotComplete("status is null!"  );
            return;        	
        } 
        // Only a status whose c() equals ConnectionResult.SUCCESS builds the array; any other
        // status is logged and reported with its text.
        if(status.c() == ConnectionResult.SUCCESS)
        {
            JSONArray array = new JSONArray();
            try 
            {                            
                int c = personBuffer.a();
                
                
                for(int i=0; i < c; i++) 
                {
                    // A JSONException for one person reports a failure but the loop goes on. The
                    // finally still sends the array, so one call can produce both a
                    // did-not-complete and a complete-with-data.
                    try 
                    {                                     
                        JSONObject obj = new JSONObject();
                        Person per = personBuffer.a(i);
                        if(per != null)
                        {
                            obj.put("id", per.G());
                            obj.put("name", per.w());
                            obj.put("gender", per.C());        
                            if(per.K())                            	
                            	obj.put("picture", per.I().f());
                            array.put(obj);
                        }
                        
                    } catch(JSONException ex) 
                    {
                    	DebugLog(Log.DEBUG, "GetUserData() Exception: " + ex.toString());        
                        nativeGameAPIDidNotComplete("JSONException: " + ex.toString());
                    }    


                }
            }
            finally
            {
                // Calling b() in finally runs it even if the loop throws, and before the JSON is
                // sent; the error branch below calls it too.
                personBuffer.b();
                String json = array.toString();
                
                nativeGameAPICompleteWithData(json, false, mRawData);
            }
        
    	}            	
    	else 
    	{	
    		Log.e(TAG, "Error when listing people: " + status);
    		personBuffer.b();
    		nativeGameAPIDidNotComplete("Error when listing people: " + status);
    	}

		
		
	}

	/**
	 * Success has two shapes. When isAvatarRequest is set, the flag is cleared and the bare image
	 * URL is sent, or a failure if K() is false. Otherwise the person goes out as a JSON array.
	 */
	@Override
	public void onPersonLoaded(ConnectionResult status, Person person) 
	{
		DebugLog(Log.DEBUG, "onPersonLoaded");
        if(person == null)
        {
            nativeGameAPIDidNotComplete("person is null!"  );
            return;
        }                
        else if(status == null)
        {
            nativeGameAPIDidNotComplete("status is null!"  );
            return;        	
        } 
        if(status.c() == ConnectionResult.SUCCESS)
        {
        	if(isAvatarRequest) 
        	{
        		isAvatarRequest = false;
        		if(person.K())
                {
                    String avatarUrl = person.I().f();
                    DebugLog(Log.DEBUG, "onPersonLoaded: avatarUrl = " + avatarUrl);
                	nativeGameAPICompleteWithData(avatarUrl, false, mRawData);
                }
                else
                    nativeGameAPIDidNotComplete("Person does not have an image!");
        		
        	}
        	else
        	{
                // Wrapping the single person in an array gives native code the same shape as the
                // friends list from onPeopleLoaded.
                JSONArray array = new JSONArray();
                try 
                {                                     
                    JSONObject obj = new JSONObject();
                    obj.put("id", person.G());
                    obj.put("name", person.w());
                    obj.put("gender", person.C());        
                    if( person.K() )
                    	obj.put("picture", person.I().f());
                    array.put(obj);
                }
                catch(JSONException ex) 
                {
                	DebugLog(Log.DEBUG, "GetUserData() Exception: " + ex.toString());        
                    nativeGameAPIDidNotComplete("JSONException: " + ex.toString());
                }    
                finally
                {
                    String json = array.toString();
                    
                    nativeGameAPICompleteWithData(json, false, mRawData);
                }
        	}
        	
    	}            	
    	else 
    	{	
    		Log.e(TAG, "Error when listing people: " + status);
    		nativeGameAPIDidNotComplete("Error when listing people: " + status);
    	}
		
	}

	/**
	 * Implemented in native code; calling any of these before their library is loaded throws
	 * UnsatisfiedLinkError.
	 */
	public static native void nativeInit();

	public static native void nativeGameAPIComplete();
	public static native void nativeGameAPIDidNotComplete(String errorMsg);
	/**
	 * Every call in this class passes singleValue false and mRawData as data.
	 */
	public static native void nativeGameAPICompleteWithData(String jsonData, boolean singleValue, byte[] data);
	public static native void nativeGameAPIDidPlusOneButton();
	
	/**
	 * Bytes set by SetData and passed back unchanged with each data callback; null until SetData
	 * is first called.
	 */
	private static byte[] mRawData;	
    public void SetData(byte[] data)
    {
        mRawData = data;
    }
    
	/**
	 * Last constructed instance; used as the listener for GameHelper.setup and for the plus
	 * client's person and people loads.
	 */
	public static GameAPIAndroidGLSocialLib s_instance;
	
	private static final String TAG = "GAPI_DEBUG";

	/**
	 * Static, so every static entry point posts its UI work through the activity given to the
	 * latest constructor call.
	 */
	static Activity mGameActivity;    
	public Activity getGameActivity()	    
	{	    
		return mGameActivity;	    
	}
	
	/**
	 * Reads mHelper without the lazy creation of getGameHelper, so the constructor must have run.
	 */
	public GamesClient getGameClient() 
	{
		return mHelper.getGamesClient();
	}

	public PlusClient getPlusClient() 
	{
		return mHelper.getPlusClient();
	}

	/**
	 * Goes through getGameHelper, so unlike the two getters above it creates the helper if needed.
	 */
	public PlusOneButton getPlusOneButton() 
	{
		DebugLog(Log.DEBUG, "getPlusOneButton()");
		return getGameHelper().mPlusOneButton;
	}


	
	
	/**
	 * Holds the relogin argument of InitGameAPI; when true, onResume reconnects the games client.
	 */
	static boolean sCallLoginOnResume = false;
    
	/**
	 * mGameActivity and s_instance are stored before getGameHelper is called, so the helper is
	 * built with this activity. frameLayout is later used to host the +1 button.
	 */
	public GameAPIAndroidGLSocialLib(Activity gameActivity, RelativeLayout frameLayout) 
	{
		DebugLog(Log.DEBUG, "GameAPIAndroidGLSocialLib constructor");
	
		mGameActivity = gameActivity;
		s_instance = this;
	    GameAPIAndroidGLSocialLib.getGameHelper().enableDebugLog(ENABLE_DEBUG_LOG, TAG);
	    sFrameLayout = frameLayout;
	}   
	
	public static RelativeLayout sFrameLayout;
	
		
	/**
	 * On the UI thread, first re-initializes a shown +1 button with the stored link when signed
	 * in. Then, if relogin was requested and IsLoggedIn passes, only the games client is
	 * reconnected, marked as a resume reconnect so its callback stays silent.
	 */
	public void onResume( )
	{
		mGameActivity.runOnUiThread(new Runnable() {
		    public void run() {
		    	DebugLog(Log.DEBUG, "onResume");
		    	if(mHelper == null)
		    		DebugLog(Log.DEBUG, "mHelper is null");
		    	
		    	//check if activity resumed with plusOneButton
				if(canViewOneButton && mHelper != null && mHelper.isSignedIn())
				{
					getGameHelper().mPlusOneButton.a(mHelper.mPlusClient, sOneButtonLink, PLUS_ONE_REQUEST_CODE);	
				}				
				if(sCallLoginOnResume)
				{
			    	DebugLog(Log.DEBUG, "if sociallib has isLoggedIn = true => call log in to be sure that user is logged in on all clients");
			    	
					if(IsLoggedIn())
					{
						if (getGameHelper() != null)
						{
							try
					        {
								// Set before the reconnect call so a callback fired during that
								// call is already silenced.
								sIsConnectingOnResume = true;
								getGameHelper().reconnectClients(CLIENT_GAMES);
					        }
					        catch( Exception e)
					        {
					     	   DebugLog(Log.DEBUG, "Sign out Exception: " + e.toString());
					        }
						}
						
					}
					
				}
				
				
					
		    }
			
						
		});	
	}
	
	
	public static final int RC_UNUSED = 9999;

	
	/**
	 * Installed on the button by insideShowPlusOneButton. Each click starts the given intent on
	 * the UI thread with PLUS_ONE_REQUEST_CODE, so the outcome reaches onActivityResult.
	 */
	public static OnPlusOneClickListener sPlusOneListener = new OnPlusOneClickListener() 
	{        
        public void onPlusOneClick(final Intent data)
        {
        	DebugLog(Log.DEBUG, "onPlusOneClick()");
        	
        	mGameActivity.runOnUiThread(new Runnable()
        	{
        		public void run()
        		{
        			DebugLog(Log.DEBUG, " mGameActivity.startActivityForResult(intent, PLUS_ONE_REQUEST_CODE);");
        			mGameActivity.startActivityForResult(data, PLUS_ONE_REQUEST_CODE);//1005
        		}
        	});
        }  
    };

	/**
	 * Acts only while the button is shown. Clearing canViewOneButton also stops onResume from
	 * re-initializing it.
	 */
	public static void HidePlusOneButton() 
	{
		mGameActivity.runOnUiThread(new Runnable() {
            public void run() {
				if(mHelper != null && canViewOneButton)						
					{
					DebugLog(Log.DEBUG, "GameAPIAndroidGLSocialLib HidePlusOneButton" );
		            canViewOneButton = false;		
		            sFrameLayout.removeView(mHelper.mPlusOneButton);		            
					}
            }
		});
	}

	
	public static void ShowPlusOneButton( final String link)
	{
		mGameActivity.runOnUiThread(new Runnable() {
            public void run() {
				if(mHelper != null)				
				{
					getGameHelper().mPlusOneButton.b(PlusOneButton.SIZE_STANDARD);
				}	
            }
		});
	}

	/**
	 * Size and annotation are applied to the button, then insideShowPlusOneButton runs in the same
	 * UI runnable.
	 */
	public static void ShowPlusOneButton( final String link, final int size, final int annotation, final int leftMargin, final int topMargin ) 
	{		    
		mGameActivity.runOnUiThread(new Runnable() {
            public void run() {
				if(mHelper != null)				
				{
					getGameHelper().mPlusOneButton.b(size);
					getGameHelper().mPlusOneButton.a(annotation);
					insideShowPlusOneButton(link,leftMargin,topMargin);
				}	
            }
		});
	}

	/**
	 * Does nothing unless a helper exists and is signed in. Otherwise it installs
	 * sPlusOneListener, stores link for onResume, initializes the button with the plus client and
	 * PLUS_ONE_REQUEST_CODE, and marks it shown. Callers in this class run it on the UI thread
	 * because it changes views. Any exception is only logged.
	 */
	public static void insideShowPlusOneButton(String link, int leftMargin, int topMargin)
	{
		try
		{
			if(mHelper != null)
			{		
				if (!mHelper.isSignedIn())
				{
					return;
				}
				else
				{	
					getGameHelper().mPlusOneButton.a(sPlusOneListener);
					sOneButtonLink = link;
					DebugLog(Log.DEBUG, " mHelper.mPlusOneButton.initialize");
	                mHelper.mPlusOneButton.a(mHelper.mPlusClient, link, PLUS_ONE_REQUEST_CODE);
	                DebugLog(Log.DEBUG, "GameAPIAndroidGLSocialLib ShowPlusOneButton" );
	                canViewOneButton = true;
	                // Removing before adding keeps repeated calls from attaching the view twice;
	                // Android's addView throws if the view already has a parent.
	                sFrameLayout.removeViewInLayout(mHelper.mPlusOneButton);
	                
	                sFrameLayout.addView(mHelper.mPlusOneButton);
	                
	                // The cast relies on addView into a RelativeLayout having given the button
	                // RelativeLayout params; margins are in pixels, so 20 and 40 place it 20 px
	                // from the left and 40 px from the top.
	                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHelper.mPlusOneButton.getLayoutParams();
	    			lp.leftMargin = leftMargin;
	    			lp.topMargin = topMargin;
	    			getGameHelper().mPlusOneButton.setLayoutParams(lp);
	    		}
			}
		}
		catch (Exception e)
		{
			DebugLog(Log.DEBUG, "Error on initialize mPlusOneButton: " + e.toString());
		}	    
	}
	    
    

	/**
	 * uids and sNames are comma-separated lists matched by index. With no names, the ids are used
	 * as names, and so is each id past the end of a shorter names list.
	 */
	public static void sendGameRequestToFriends(String uids, String message,	String sNames)
	{
		// A null or empty id list is reported before the Google+ check, so no dialog is shown in
		// that case.
		if(uids == null || uids.isEmpty())
		{
            nativeGameAPIDidNotComplete( "You didn't select any user to get your invitation!" );
            return;
		}

        if(message != null)
        	DebugLog( Log.INFO ,"sendGameRequestToFriends() message: " + message);
        
        DebugLog( Log.INFO ,"sendGameRequestToFriends() uids: " + uids);

        final int status = GooglePlusUtil.checkGooglePlusApp(mGameActivity);
        if (status == ConnectionResult.SUCCESS)
		{
            // Split on bare commas with no trimming, so "a, b" yields "a" and " b"; String.split
            // also drops trailing empty entries.
            final String[] ids = uids.split(",");
            List<Person> people = new ArrayList<Person>();
            
            int idsLength = ids.length;
            String[] names;
            if(sNames == null || sNames.equals(""))
            {
                names = ids;            	
            }
            else
            	names = sNames.split(",");

			// For example, uids "1,2,3" with sNames "Ann,Bob" gives three people named Ann, Bob
			// and 3.
			for (int i = 0; i < idsLength; ++i) 
			{
				// an id with no name of its own is named by the id, as when no names are given
				Person person = PlusShare.createPerson( ids[i], i < names.length ? names[i] : ids[i] );
				people.add(person);
			}
			
			
			// The request uses the POST_ON_PAGE code, so onActivityResult reports it exactly like
			// a wall post.
			final Intent intent = new PlusShare.Builder(mGameActivity, mHelper.getPlusClient())
    			.a((CharSequence) message)
    			.a("text/plain")
    			.a(people)
    			.a();
			
			mGameActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					DebugLog(Log.DEBUG, " mGameActivity.startActivityForResult(intent, POST_ON_PAGE);");
		            mGameActivity.startActivityForResult(intent, POST_ON_PAGE);//1004
	            } 
	        });

		}
        else
        {
			// Same failure path as PostToWall: error dialog on the UI thread and an immediate
			// failure report.
			mGameActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					Dialog errorDialog = GooglePlusUtil.getErrorDialog(status, mGameActivity, 0);
			        errorDialog.show();
				}
			});
			
        	nativeGameAPIDidNotComplete("Google+ application not found!");
        }
	}

}
