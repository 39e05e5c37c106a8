/*
 * A lazily created singleton that submits scores and opens the leaderboard screens through the
 * games client of GameAPIAndroidGLSocialLib.s_instance. Each score submission's outcome goes to
 * native code as a complete or did-not-complete call.
 */
package com.solsatra.GLSocialLib.GameAPI;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.leaderboard.OnScoreSubmittedListener;

/**
 * Twin of AchievementManager for leaderboards: scores and the leaderboard screens, whose results
 * come back to the game activity with request code 1002.
 */
public class LeadearboardManager implements OnScoreSubmittedListener
{
  public static LeadearboardManager instance = null;
  /**
   * Read when the singleton is first made, so s_instance must exist by then; a null client here is
   * looked up again by getGameClient.
   */
  private GamesClient mGamesClient = GameAPIAndroidGLSocialLib.s_instance.getGameClient();
  
  public static LeadearboardManager getInstance()
  {
    if (instance == null) {
      instance = new LeadearboardManager();
    }
    return instance;
  }
  
  public GamesClient getGameClient()
  {
    // The lookup is repeated on each call until it yields a client, which is then kept.
    if (mGamesClient == null) {
      mGamesClient = GameAPIAndroidGLSocialLib.s_instance.getGameClient();
    }
    return mGamesClient;
  }
  
  public void submitScore(int score, String leaderboardId)
  {
    // Passing this as the listener routes the server's answer to onScoreSubmitted below.
    getGameClient().submitScoreImmediate(this, leaderboardId, score);
  }
  
  /**
   * Codes 0 and 5 count as success, as for achievements; anything else is reported as a failure.
   */
  @Override
  public void onScoreSubmitted(int statusCode, String leaderboardId)
  {
    if (statusCode == 0 || statusCode == 5)
    {
      GameAPIAndroidGLSocialLib.DebugLog(Log.DEBUG, "onScoreSubmitted: Success");
      // Returning here keeps a success from also being reported as a failure, so each submission
      // makes one native call.
      GameAPIAndroidGLSocialLib.nativeGameAPIComplete();
      return;
    }
    GameAPIAndroidGLSocialLib.DebugLog(Log.WARN, "onScoreSubmitted: error " + statusCode);
    // The status code goes into the message, so status 7 reports "onScoreSubmitted: error 7".
    GameAPIAndroidGLSocialLib.nativeGameAPIDidNotComplete("onScoreSubmitted: error " + statusCode);
  }
  
  public void ShowLeadearboard(String leaderboardId)
  {
    Activity gameActivity = GameAPIAndroidGLSocialLib.s_instance.getGameActivity();
    // Both screens use the same request code, so the game activity's result handler can't tell
    // them apart by code.
    gameActivity.startActivityForResult(getGameClient().getLeaderboardIntent(leaderboardId), GameAPIAndroidGLSocialLib.REQUEST_LEADEARBOARD);
  }
  
  public void showAllLeadearboards()
  {
    Activity gameActivity = GameAPIAndroidGLSocialLib.s_instance.getGameActivity();
    gameActivity.startActivityForResult(getGameClient().getAllLeaderboardsIntent(), GameAPIAndroidGLSocialLib.REQUEST_LEADEARBOARD);
  }
}
