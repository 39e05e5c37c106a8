package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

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
    parent.activity.emailStatusIcon.setImageResource(2130837607);
    parent.activity.emailStatusIcon.setVisibility(0);
  }
}
