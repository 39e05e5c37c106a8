/*
 * Posted by EmailCheckTask on error code 1, it redisplays the activity's current layout, hides the
 * progress indicator and asks the input method manager to hide the soft keyboard.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.Context;
import android.view.View;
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
    parent.activity.setProgressVisibility(View.GONE);
    ((InputMethodManager)parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(null, 0);
  }
}
