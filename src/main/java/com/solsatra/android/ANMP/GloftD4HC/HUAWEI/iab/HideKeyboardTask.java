package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.view.inputmethod.InputMethodManager;

final class HideKeyboardTask
  implements Runnable
{
  final EmailCheckTask parent;
  
  HideKeyboardTask(EmailCheckTask emailCheckTask)
  {
    parent = emailCheckTask;
  }
  
  @Override
  public final void run()
  {
    parent.activity.showLayout(parent.activity.currentLayout);
    parent.activity.setProgressVisibility(8);
    ((InputMethodManager)parent.activity.getSystemService("input_method")).hideSoftInputFromWindow(null, 0);
  }
}
