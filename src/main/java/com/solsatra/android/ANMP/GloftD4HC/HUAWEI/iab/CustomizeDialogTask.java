/*
 * Builds and shows a CustomizeDialog on the SUtils context, with a cancel listener tied back to
 * this task; if any exception is thrown while doing so, it is swallowed and the dialog simply does
 * not appear.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

final class CustomizeDialogTask
  implements Runnable
{
  String pendingText;
  final InAppBillingActivity activity;
  
  CustomizeDialogTask(InAppBillingActivity billingActivity)
  {
    activity = billingActivity;
  }
  
  @Override
  public final void run()
  {
    try
    {
      CustomizeDialog dialog = new CustomizeDialog(SUtils.getContext(), 1);
      dialog.setOnCancelListener(new CustomizeDialogCancelListener(this));
      dialog.show();
    }
    catch (Exception e) {}
  }
}
