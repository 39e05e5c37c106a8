package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Routes in-page links to app actions by URL prefix and hides the page behind an error dialog on
 * load failure.
 */
final class BrowserWebViewClient extends WebViewClient
{
  final InGameBrowser browser;
  
  BrowserWebViewClient(InGameBrowser paramInGameBrowser)
  {
    browser = paramInGameBrowser;
  }
  
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    InGameBrowser.hideProgressDialog(browser);
  }
  
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    InGameBrowser.showProgressDialog(browser);
  }
  
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // WebView callbacks may come off the UI thread, so the dialog is posted to it.
    browser.runOnUiThread(new ErrorDialogTask(this, paramWebView));
  }
  
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Every SSL error cancels the load; no certificate is ever accepted.
    paramSslErrorHandler.cancel();
  }
  
  /**
   * Returns true when the URL was handled here, false to let the WebView load it.
   */
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    boolean bool1 = true;
    // Prefixes are tested in this order, so a URL matching two of them takes the first branch.
    if (paramString.startsWith("play:"))
    {
      // "play:<package>[?...]" launches an installed application
      try
      {
        // For "play:com.x.y?ref=1" the package name is "com.x.y".
        String str = paramString.replace("play:", "").split("[?]")[0];
        Intent localIntent = browser.getPackageManager().getLaunchIntentForPackage(str);
        // getLaunchIntentForPackage returns null for an app that is not installed; the exception
        // is then swallowed and nothing happens.
        localIntent.addCategory("android.intent.category.LAUNCHER");
        browser.startActivity(localIntent);
      }
      catch (Exception localException) {}
    }
    else if (paramString.startsWith("goto:"))
    {
      Game.splashScreenFunc(paramString.replace("goto:", ""));
    }
    else if (paramString.equals("exit:") || paramString.equals("unavailable:"))
    {
      browser.finish();
    }
    else if (paramString.startsWith("market://"))
    {
      InGameBrowser.openMarketLink(browser, paramString);
    }
    else if (paramString.startsWith("amzn://"))
    {
      InGameBrowser.openAmazonLink(browser, paramString);
    }
    else if (paramString.startsWith("http://www.amazon.com"))
    {
      InGameBrowser.openAmazonLink(browser, paramString.replaceAll("http://", "amzn://"));
    }
    else if (paramString.startsWith("skt:"))
    {
      InGameBrowser.openSktLink(browser, paramString.replaceAll("skt:", ""));
    }
    else if (paramString.startsWith("link:"))
    {
      // replaceAll treats the pattern as a regex and removes every "link:" occurrence, not just
      // the prefix.
      String str = paramString.replaceAll("link:", "");
      if (str.contains("www.amazon.com")) {
        InGameBrowser.openAmazonLink(browser, str.replaceAll("http://", "amzn://"));
      } else {
        InGameBrowser.openExternalLink(browser, str);
      }
    }
    else if (paramString.contains("ads.example/redir/"))
    {
      // These redirects are reloaded with every "&pp=1" removed; other redirects load unchanged.
      if (paramString.contains("type=SKTMARKET")) {
        paramWebView.loadUrl(paramString.replaceAll("&pp=1", ""));
      } else {
        bool1 = false;
      }
    }
    else
    {
      bool1 = false;
    }
    return bool1;
  }
}
