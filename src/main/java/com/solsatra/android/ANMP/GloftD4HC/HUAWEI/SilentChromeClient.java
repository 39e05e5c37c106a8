/*
 * Suppresses web page console messages by reporting every one as handled, so the WebView does not
 * log them itself.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class SilentChromeClient extends WebChromeClient {
    final SplashScreenActivity activity;

    SilentChromeClient(SplashScreenActivity activity) {
        this.activity = activity;
    }

    public final boolean onConsoleMessage(ConsoleMessage message) {
        return true;
    }
}
