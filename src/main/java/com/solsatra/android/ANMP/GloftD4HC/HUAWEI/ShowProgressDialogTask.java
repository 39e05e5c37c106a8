/*
 * Replaces the browser's progress dialog. It first calls InGameBrowser.hideProgressDialog, then
 * stores in the field a new untitled dialog showing the given message; any exception is swallowed.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.ProgressDialog;

final class ShowProgressDialogTask implements Runnable
{
  final InGameBrowser browser;
  final String message;
  
  ShowProgressDialogTask(InGameBrowser browser, String message)
  {
    this.browser = browser;
    this.message = message;
  }
  
  public final void run()
  {
    try
    {
      InGameBrowser.hideProgressDialog(browser);
      browser.progressDialog = ProgressDialog.show(browser, null, message);
      return;
    }
    catch (Exception e) {}
  }
}
