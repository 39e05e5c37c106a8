/*
 * Declares pause and resume callbacks; IgpClickListener and WsClickListener hold one but call
 * neither.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public interface OverlayListener
{
  void pause();
  
  void resume();
}
