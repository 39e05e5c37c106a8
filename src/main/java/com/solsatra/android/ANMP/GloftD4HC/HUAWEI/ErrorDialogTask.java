/*
 * Runs on the UI thread after a load error. It hides the WebView, then shows a dialog whose OK
 * button and cancel both finish the browser.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

final class ErrorDialogTask implements Runnable
{
  final BrowserWebViewClient client;
  final WebView webView;
  
  ErrorDialogTask(BrowserWebViewClient client, WebView webView)
  {
    this.client = client;
    this.webView = webView;
  }
  
  public final void run()
  {
    // Hidden, so the broken page is not seen behind the dialog.
    webView.setVisibility(View.INVISIBLE);
    try
    {
      // Both strings come from arrays indexed by InGameBrowser.languageIndex. An index out of
      // range throws and is caught, which leaves the view hidden with no dialog shown.
      AlertDialog dialog = new AlertDialog.Builder(client.browser).setPositiveButton(client.browser.getString(client.browser.okButtonTextIds[InGameBrowser.languageIndex]), new OkFinishListener(this)).setOnCancelListener(new CancelFinishListener(this)).setMessage(client.browser.getString(client.browser.errorMessageIds[InGameBrowser.languageIndex])).create();
      // Touching outside the dialog does nothing, so OK or a cancel are the only ways to leave it,
      // and both finish the browser.
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
      return;
    }
    catch (Exception e) {}
  }
}
