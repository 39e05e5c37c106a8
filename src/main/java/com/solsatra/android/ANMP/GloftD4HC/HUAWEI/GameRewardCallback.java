/*
 * Routes ResultCallback calls to the game. onError passes gems and a game code to native code,
 * onResult shows a popup, and onComplete does nothing.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

final class GameRewardCallback
  implements ResultCallback
{
  final Game game;
  
  GameRewardCallback(Game game)
  {
    this.game = game;
  }
  
  public final void onComplete() {}
  
  public final void onError(int gems, String gameCode)
  {
    GL2JNILib.addIGPGems(gems, gameCode);
  }
  
  public final void onResult(String message)
  {
    Game.GLPopup(message);
  }
}
