package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

/**
 * Pause and resume hooks for a view.
 */
public abstract interface ViewPauseListener
{
  public abstract void pause();
  
  public abstract void resume();
}
