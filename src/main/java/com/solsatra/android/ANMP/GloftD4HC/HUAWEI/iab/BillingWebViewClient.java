package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The billing web page's client: each page shown is checked for the payment's end
 * (WebPageCheckTask); a page that fails to load fails the payment (FailureDialogTask).
 */
final class BillingWebViewClient extends WebViewClient {
    final InAppBillingActivity activity;
    final InAppBillingActivity owner;

    BillingWebViewClient(InAppBillingActivity activity, InAppBillingActivity owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Pages that finish after webViewActive is cleared are not checked.
        if (activity.webViewActive) {
            activity.runOnUiThread(new WebPageCheckTask(activity));
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Every reported load error shows the failure dialog, on the owner's UI thread.
        owner.runOnUiThread(new FailureDialogTask(owner));
    }
}
