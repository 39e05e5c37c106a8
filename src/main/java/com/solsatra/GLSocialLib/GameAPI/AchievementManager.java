/*
 * Connects game code to a Google Play games client for achievements. One lazily created manager
 * holds the client and forwards increment, reveal and unlock requests to it. It also opens the
 * achievements screen and sends reset requests over REST with the shared access token. The update
 * and load listener callbacks turn each status code into either a native completion call or a
 * native failure call carrying a text message. The client comes from GameAPIAndroidGLSocialLib
 * when the manager is built, and again on demand if it is still null, so that class must be set up
 * first.
 */
package com.solsatra.GLSocialLib.GameAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementUpdatedListener;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;

public class AchievementManager implements OnAchievementUpdatedListener, OnAchievementsLoadedListener
{
  private static final String GAME_API_RESET_ACHIEVEMENTS = "https://www.googleapis.com/games/v1management/achievements/reset";
  /**
   * Holds the single manager, and stays null until getInstance first runs.
   */
  public static AchievementManager instance = null;
  private RestManager mRestManager;
  /**
   * Read once, when the manager is constructed; GameAPIAndroidGLSocialLib.s_instance must already
   * exist at that point, or construction throws a NullPointerException.
   */
  private GamesClient mGamesClient = GameAPIAndroidGLSocialLib.s_instance.getGameClient();
  
  private AchievementManager()
  {
    if (mGamesClient == null) {
      GameAPIAndroidGLSocialLib.DebugLog(Log.ERROR, "Client is not initialized!Did you create your GameClient before making any calls to AchievementManager?");
    }
  }
  
  /**
   * Creates the manager on the first call and returns that same object afterwards, so the client
   * lookup in the field initializer runs only once.
   */
  public static AchievementManager getInstance()
  {
    if (instance == null) {
      instance = new AchievementManager();
    }
    return instance;
  }
  
  /**
   * A null client is refused and reported as false, and any client already held is kept.
   */
  public boolean SetGamesClient(GamesClient gamesClient)
  {
    if (gamesClient == null) {
      return false;
    }
    mGamesClient = gamesClient;
    return true;
  }
  
  /**
   * If no client is held, this asks the shared library again and caches the answer. The result can
   * still be null, and the request methods below dereference it without a check, so a client must
   * be available before they are called.
   */
  public GamesClient getGameClient()
  {
    if (mGamesClient == null)
    {
      GameAPIAndroidGLSocialLib.DebugLog(Log.ERROR, "1. Client is not initialized!Did you create your GameClient before making any calls to AchievementManager?");
      mGamesClient = GameAPIAndroidGLSocialLib.s_instance.getGameClient();
      if (mGamesClient == null) {
        GameAPIAndroidGLSocialLib.DebugLog(Log.ERROR, "2. Client is not initialized!Did you create your GameClient before making any calls to AchievementManager?");
      }
    }
    return mGamesClient;
  }
  
  public void incrementAchievement(String achievementId, int steps)
  {
    // Passes this manager, the achievement id and the step count to the client, with steps
    // forwarded unchanged.
    getGameClient().a(this, achievementId, steps);
  }
  
  @Override
  public void onAchievementUpdated(int statusCode, String achievementId)
  {
    // An empty message means the update succeeded.
    String message = "";
    // Codes 0 and 5 both count as success and leave message empty, while every other code sets
    // message. For example, 3002 sets the not-incremental text, and an unlisted code such as 9
    // produces "onAchievementsUpdated: other error.9".
    switch (statusCode)
    {
    case 0: 
    case 5: 
      GameAPIAndroidGLSocialLib.DebugLog(Log.DEBUG, "onAchievementUpdated: Success");
      GameAPIAndroidGLSocialLib.nativeGameAPIComplete();
      break;
    case 1: 
      message = "onAchievementUpdated: Unexpected error occurred in the service.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementUpdated: Unexpected error occurred in the service.");
      break;
    case 2: 
      message = "onAchievementUpdated: GamesClient needs to reconnect to the service to access this data.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementUpdated: GamesClient needs to reconnect to the service to access this data.");
      break;
    case 3: 
      message = "onAchievementUpdated: The device was unable to retrieve the latest data from the network, but has some data cached locally.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementUpdated: The device was unable to retrieve the latest data from the network, but has some data cached locally.");
      break;
    case 4: 
      message = "onAchievementUpdated: The device was unable to retrieve any data from the network and has no data cached locally.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementUpdated: The device was unable to retrieve any data from the network and has no data cached locally.");
      break;
    case 7: 
      message = "onAchievementUpdated: The game is not licensed to the user";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementUpdated: The game is not licensed to the user");
      break;
    case 3000: 
      message = "onAchievementUpdated: Call to unlock achievement failed.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementUpdated: Call to unlock achievement failed.");
      break;
    case 3001: 
      message = "onAchievementUpdated: Achievement failed to update because could not find the achievement to update.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementUpdated: Achievement failed to update because could not find the achievement to update.");
      break;
    case 3002: 
      message = "onAchievementUpdated: Achievement failed to increment since it is not an incremental achievement.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementUpdated: Achievement failed to increment since it is not an incremental achievement.");
      break;
    case 3003: 
      message = "onAchievementUpdated: Achievement was already unlocked.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementUpdated: Achievement was already unlocked.");
      break;
    default: 
      message = "onAchievementsUpdated: other error." + statusCode;
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, message);
      break;
    }
    // Runs only for failures, so each callback makes exactly one native call: either
    // nativeGameAPIComplete or nativeGameAPIDidNotComplete.
    if (!message.isEmpty())
    {
      GameAPIAndroidGLSocialLib.nativeGameAPIDidNotComplete(message);
      GameAPIAndroidGLSocialLib.DebugLog(Log.VERBOSE, "onAchievementUpdated: Failed");
    }
  }
  
  @Override
  public void onAchievementsLoaded(int statusCode, AchievementBuffer buffer)
  {
    // An empty message means the load succeeded.
    String message = "";
    // Uses the same mapping as onAchievementUpdated, except that codes 3000 to 3003 have no case
    // here and fall to the default branch as "other error".
    switch (statusCode)
    {
    case 0: 
    case 5: 
      GameAPIAndroidGLSocialLib.DebugLog(Log.DEBUG, "onAchievementsLoaded: Success");
      GameAPIAndroidGLSocialLib.nativeGameAPIComplete();
      break;
    case 1: 
      message = "onAchievementsLoaded: Unexpected error occurred in the service.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementsLoaded: Unexpected error occurred in the service.");
      break;
    case 2: 
      message = "onAchievementsLoaded: GamesClient needs to reconnect to the service to access this data.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementsLoaded: GamesClient needs to reconnect to the service to access this data.");
      break;
    case 3: 
      message = "onAchievementsLoaded: The device was unable to retrieve the latest data from the network, but has some data cached locally.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementsLoaded: The device was unable to retrieve the latest data from the network, but has some data cached locally.");
      break;
    case 4: 
      message = "onAchievementsLoaded: The device was unable to retrieve any data from the network and has no data cached locally.";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementsLoaded: The device was unable to retrieve any data from the network and has no data cached locally.");
      break;
    case 7: 
      message = "onAchievementsLoaded: The game is not licensed to the user";
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onAchievementsLoaded: The game is not licensed to the user");
      break;
    default: 
      message = "onAchievementsLoaded: other error." + statusCode;
      GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, message);
      break;
    }
    if (!message.isEmpty())
    {
      GameAPIAndroidGLSocialLib.nativeGameAPIDidNotComplete(message);
      GameAPIAndroidGLSocialLib.DebugLog(Log.VERBOSE, "onAchievementsLoaded: Failed");
    }
    // Called after reporting on every path, so a null buffer would throw here only after the
    // native side has already been notified.
    buffer.b();
  }
  
  public void resetAchievement(String achievementId, Context context)
  {
    // The context is cast to Activity, so any other kind of Context throws ClassCastException; the
    // RestManager is built on the first call and reused afterwards.
    if (mRestManager == null) {
      mRestManager = new RestManager((Activity)context);
    }
    GameAPIAndroidGLSocialLib.DebugLog(Log.DEBUG, "AchievementManager: resetAchievement");
    // The request carries the access token currently returned by
    // GameAPIAndroidGLSocialLib.GetAccessToken.
    mRestManager.getRest(GAME_API_RESET_ACHIEVEMENTS, GameAPIAndroidGLSocialLib.GetAccessToken());
  }
  
  public void revealAchievement(String achievementId)
  {
    getGameClient().a(this, achievementId);
  }
  
  public void showAchievements()
  {
    Activity gameActivity = GameAPIAndroidGLSocialLib.s_instance.getGameActivity();
    // Without a game activity nothing is launched, and only an error is logged.
    if (gameActivity != null)
    {
      // The screen's result comes back to the game activity's onActivityResult under the request
      // code REQUEST_ACHIEVEMENTS.
      gameActivity.startActivityForResult(getGameClient().i(), GameAPIAndroidGLSocialLib.REQUEST_ACHIEVEMENTS);
      return;
    }
    GameAPIAndroidGLSocialLib.DebugLog(Log.ERROR, "Achievements cannot be show because there is no initialized activity!");
  }
  
  public void unlockAchievement(String achievementId)
  {
    getGameClient().b(this, achievementId);
  }
}
