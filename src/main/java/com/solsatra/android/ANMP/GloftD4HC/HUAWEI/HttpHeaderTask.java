package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.InAppBilling;

/**
 * Sends a tracking request with the given url, header and body, meant to run off the UI thread.
 */
final class HttpHeaderTask implements Runnable
{
  private final String url;
  private final String header;
  private final String body;
  
  HttpHeaderTask(String paramString1, String paramString2, String paramString3)
  {
    url = paramString1;
    header = paramString2;
    body = paramString3;
  }
  
  public final void run()
  {
    // With no connection the request is dropped, not queued.
    if (InAppBilling.IsInternetAvaliable()) {
      CnTrackingHelper.httpRun_header(url, header, body);
    }
  }
}
