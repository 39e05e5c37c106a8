/*
 * Dismisses the browser's progress dialog if one is set, clears the field and requests garbage
 * collection, swallowing any exception.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

final class DismissProgressDialogTask implements Runnable
{
  final InGameBrowser browser;
  
  DismissProgressDialogTask(InGameBrowser browser)
  {
    this.browser = browser;
  }
  
  public final void run()
  {
    try
    {
      if (browser.progressDialog != null) {
        browser.progressDialog.dismiss();
      }
      // If dismiss throws, this line is skipped and the old dialog stays referenced.
      browser.progressDialog = null;
      System.gc();
      return;
    }
    catch (Exception e) {}
  }
}
