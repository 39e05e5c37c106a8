/*
 * Runs an email check when the email field loses focus, unless a check is already pending; unlike
 * the editor listener, it does not set emailCheckPending itself.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.view.View;
import android.widget.EditText;

final class EmailFocusListener
  implements View.OnFocusChangeListener
{
  final InAppBillingActivity activity;
  
  EmailFocusListener(InAppBillingActivity billingActivity)
  {
    activity = billingActivity;
  }
  
  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    String email = ((EditText)view).getText().toString();
    if ((!hasFocus) && (!activity.emailCheckPending)) {
      activity.checkEmail(email);
    }
  }
}
