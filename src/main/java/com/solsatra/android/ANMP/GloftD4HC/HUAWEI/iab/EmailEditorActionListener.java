/*
 * Starts an email check from a keyboard action on the email field, marking the check as pending
 * before handing the typed text to the activity.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

final class EmailEditorActionListener
  implements TextView.OnEditorActionListener
{
  final InAppBillingActivity activity;
  
  EmailEditorActionListener(InAppBillingActivity billingActivity)
  {
    activity = billingActivity;
  }
  
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    // By operator precedence the pending flag only guards IME_ACTION_GO; NEXT and DONE always
    // start a new check, even while one is running.
    if ((actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_DONE) || ((actionId == EditorInfo.IME_ACTION_GO) && (!activity.emailCheckPending)))
    {
      activity.emailCheckPending = true;
      String email = ((EditText)view).getText().toString();
      activity.checkEmail(email);
    }
    // Returning false leaves the action unconsumed, so the editor's default handling, such as
    // moving focus, still runs.
    return false;
  }
}
