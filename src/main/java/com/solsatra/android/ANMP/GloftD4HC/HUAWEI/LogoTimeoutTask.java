/*
 * Calls finish on the held CMIB_logo when the Timer fires, on the Timer's own thread.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import java.util.TimerTask;

final class LogoTimeoutTask extends TimerTask
{
  final CMIB_logo logo;
  
  LogoTimeoutTask(CMIB_logo logo)
  {
    this.logo = logo;
  }
  
  public final void run()
  {
    logo.finish();
  }
}
