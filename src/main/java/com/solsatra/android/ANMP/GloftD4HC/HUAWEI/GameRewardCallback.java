package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

/**
 * onError delivers rewards as gems; onResult shows the reward message.
 */
final class GameRewardCallback
  implements ResultCallback
{
  final Game game;
  
  GameRewardCallback(Game game1)
  {
    this.game = game1;
  }
  
  public final void onComplete() {}
  
  public final void onError(int paramInt, String paramString)
  {
    GL2JNILib.addIGPGems(paramInt, paramString);
  }
  
  public final void onResult(String paramString)
  {
    Game.GLPopup(paramString);
  }
}
