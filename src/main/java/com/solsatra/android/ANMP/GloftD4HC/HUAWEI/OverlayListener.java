package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

/**
 * Pause and resume hooks for an overlay.
 */
public abstract interface OverlayListener
{
  public abstract void pause();
  
  public abstract void resume();
}
