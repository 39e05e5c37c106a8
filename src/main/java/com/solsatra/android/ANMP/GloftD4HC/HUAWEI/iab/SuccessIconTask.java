/*
 * Posted by EmailCheckTask on error code 0, it sets the activity's emailStatusIcon to its success
 * image and makes it visible; this must happen on the UI thread.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.view.View;

final class SuccessIconTask
  implements Runnable
{
  final EmailCheckTask parent;
  
  SuccessIconTask(EmailCheckTask emailCheckTask)
  {
    parent = emailCheckTask;
  }
  
  @Override
  public final void run()
  {
    parent.activity.emailStatusIcon.setImageResource(2130837607);
    parent.activity.emailStatusIcon.setVisibility(View.VISIBLE);
  }
}
