/*
 * Posted by EmailCheckTask on error code 2, it shows the rejected-email drawable in the activity's
 * emailStatusIcon; it changes a view, so it must run on the UI thread.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.view.View;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;

final class FailureIconTask
  implements Runnable
{
  final EmailCheckTask parent;
  
  FailureIconTask(EmailCheckTask emailCheckTask)
  {
    parent = emailCheckTask;
  }
  
  @Override
  public final void run()
  {
    parent.activity.emailStatusIcon.setImageResource(R.drawable.iab_email_rejected);
    parent.activity.emailStatusIcon.setVisibility(View.VISIBLE);
  }
}
