/*
 * Copies the billing choice from the given CustomizeDialog into the server info and then requests
 * a purchase, in that order.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

final class ServerInfoTask
  implements Runnable
{
  final CustomizeDialog dialog;
  
  ServerInfoTask(CustomizeDialog customizeDialog)
  {
    dialog = customizeDialog;
  }
  
  @Override
  public final void run()
  {
    GLOFTHelper.getServerInfo().setBillingMethod(dialog.selectedBilling);
    GLOFTHelper.GetInstance().requestPurchase();
  }
}
