package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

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
    parent.activity.emailStatusIcon.setVisibility(0);
  }
}
