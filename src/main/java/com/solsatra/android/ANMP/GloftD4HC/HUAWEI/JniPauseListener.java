/*
 * Declares pause and resume callbacks; the debug click listeners hold one but call neither.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public interface JniPauseListener
{
  void pause();
  
  void resume();
}
