/*
 * Checks whether the billing web page has reached a result; the first time it has, it stops the
 * web flow, clears the page history and shows the activity's result dialog. A result counts as
 * reached when WebView.findAll finds resultMarker on the page, or when the URL carries a success
 * or error parameter.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.webkit.WebView;

final class WebPageCheckTask
  implements Runnable
{
  final InAppBillingActivity activity;
  
  WebPageCheckTask(InAppBillingActivity billingActivity)
  {
    activity = billingActivity;
  }
  
  @Override
  public final void run()
  {
    activity.webView = ((WebView)activity.findViewById(2131493258));
    String url = activity.webView.getUrl();
    // The page shows a result once the marker text or a result parameter appears
    if ((activity.webView.findAll(activity.resultMarker) != 0) || ((url != null) && ((url.indexOf("result=successful&id=") > 0) || (url.indexOf("&error=") > 0) || (url.indexOf("?error=") > 0)))) {
      // paymentFinished ensures the dialog appears only once for this activity, however often the
      // check runs.
      if (!activity.paymentFinished)
      {
        activity.webViewActive = false;
        activity.paymentFinished = true;
        activity.webView.clearHistory();
        activity.resultDialogBuilder.create().show();
      }
    }
  }
}
