package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.InAppBilling;

/**
 * Sends a tracking request to the given url with the item's content id and price as headers, meant
 * to run off the UI thread.
 */
final class HttpHeaderTask implements Runnable
{
  private final String url;
  private final String contentId;
  private final String price;
  
  HttpHeaderTask(String url, String contentId, String price)
  {
    this.url = url;
    this.contentId = contentId;
    this.price = price;
  }
  
  public final void run()
  {
    // With no connection the request is dropped, not queued.
    if (InAppBilling.IsInternetAvaliable()) {
      CnTrackingHelper.httpRun_header(url, contentId, price);
    }
  }
}
