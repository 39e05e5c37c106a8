package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

/**
 * Pause and resume hooks for the native side.
 */
public abstract interface JniPauseListener
{
  public abstract void pause();
  
  public abstract void resume();
}
