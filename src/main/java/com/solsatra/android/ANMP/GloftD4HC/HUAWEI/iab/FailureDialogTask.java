/*
 * Follows the same steps as ErrorDialogTask, with resultState 2, the same title and message
 * resources and no cancel, but hands the button to FailureDialogButtonListener, so only the
 * button's reaction differs.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.app.AlertDialog;

final class FailureDialogTask
  implements Runnable
{
  final InAppBillingActivity activity;
  
  FailureDialogTask(InAppBillingActivity billingActivity)
  {
    activity = billingActivity;
  }
  
  @Override
  public final void run()
  {
    activity.resultState = 2;
    // Because alertBuilder is reused, these settings stay on it for whatever builds the next
    // dialog from it.
    activity.alertBuilder.setCancelable(false).setPositiveButton(activity.getString(2131100034), new FailureDialogButtonListener(this));
    AlertDialog dialog = activity.alertBuilder.create();
    dialog.setTitle(activity.getString(2131099957));
    dialog.setMessage(activity.getString(2131100007));
    dialog.show();
  }
}
