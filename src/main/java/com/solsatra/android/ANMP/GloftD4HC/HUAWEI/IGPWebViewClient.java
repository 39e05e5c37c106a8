package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * IGPActivity's web client: after each page it records whether the WebView can go back, so that
 * Back goes back a page while there is one and closes the page otherwise.
 */
final class IGPWebViewClient extends WebViewClient
{
    final IGPActivity activity;

    IGPWebViewClient(IGPActivity activity)
    {
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url)
    {
        IGPActivity.canGoBack = view.canGoBack();
    }
}
