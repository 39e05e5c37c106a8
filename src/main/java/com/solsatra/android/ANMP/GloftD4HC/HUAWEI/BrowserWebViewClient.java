/*
 * Drives the in-game browser's WebView. Page start shows a progress dialog and page finish hides
 * it. A load error posts an ErrorDialogTask to the UI thread, and an SSL error cancels the load.
 * shouldOverrideUrlLoading sends custom schemes to app launches, market, Amazon or external links,
 * or closes the browser.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BrowserWebViewClient extends WebViewClient
{
  final InGameBrowser browser;
  
  BrowserWebViewClient(InGameBrowser browser)
  {
    this.browser = browser;
  }
  
  public final void onPageFinished(WebView view, String url)
  {
    InGameBrowser.hideProgressDialog(browser);
  }
  
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    InGameBrowser.showProgressDialog(browser);
  }
  
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    browser.runOnUiThread(new ErrorDialogTask(this, view));
  }
  
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    handler.cancel();
  }
  
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Returning true keeps the WebView from loading the URL itself; only the branches that set
    // handled to false let it load.
    boolean handled = true;
    if (url.startsWith("play:"))
    {
      // "play:<package>[?...]" launches an installed application
      try
      {
        // "play:com.a.b?x=1" gives "com.a.b". If the package has no launch intent, the null result
        // makes the next line throw, the exception is swallowed, and the URL still counts as
        // handled.
        String packageName = url.replace("play:", "").split("[?]")[0];
        Intent intent = browser.getPackageManager().getLaunchIntentForPackage(packageName);
        intent.addCategory("android.intent.category.LAUNCHER");
        browser.startActivity(intent);
      }
      catch (Exception e) {}
    }
    else if (url.startsWith("goto:"))
    {
      Game.splashScreenFunc(url.replace("goto:", ""));
    }
    else if (url.equals("exit:") || url.equals("unavailable:"))
    {
      // These are exact matches only, so "exit:now" falls through to the last branch and loads
      // normally.
      browser.finish();
    }
    else if (url.startsWith("market://"))
    {
      InGameBrowser.openMarketLink(browser, url);
    }
    else if (url.startsWith("amzn://"))
    {
      InGameBrowser.openAmazonLink(browser, url);
    }
    else if (url.startsWith("http://www.amazon.com"))
    {
      InGameBrowser.openAmazonLink(browser, url.replaceAll("http://", "amzn://"));
    }
    else if (url.startsWith("skt:"))
    {
      InGameBrowser.openSktLink(browser, url.replaceAll("skt:", ""));
    }
    else if (url.startsWith("link:"))
    {
      String link = url.replaceAll("link:", "");
      if (link.contains("www.amazon.com")) {
        InGameBrowser.openAmazonLink(browser, link.replaceAll("http://", "amzn://"));
      } else {
        InGameBrowser.openExternalLink(browser, link);
      }
    }
    else if (url.contains("ads.example/redir/"))
    {
      if (url.contains("type=SKTMARKET")) {
        // Reloads the URL with "&pp=1" removed; returning true stops the original URL from also
        // loading.
        view.loadUrl(url.replaceAll("&pp=1", ""));
      } else {
        handled = false;
      }
    }
    else
    {
      handled = false;
    }
    return handled;
  }
}
