/*
 * Declares pause and resume callbacks; the view debug click listeners hold one but call neither.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public interface ViewPauseListener
{
  void pause();
  
  void resume();
}
