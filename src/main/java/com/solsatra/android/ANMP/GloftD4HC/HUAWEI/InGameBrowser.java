package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The in-game browser: shows the URL in its intent's data in a WebView that BrowserWebViewClient
 * routes. The "language" extra (IGPActivity.languageCodes order) picks the texts of its dialogs.
 */
public class InGameBrowser extends Activity
{
    /**
     * Static, so the static helpers read the language of the browser opened last.
     */
    static int languageIndex = 0;
    ProgressDialog progressDialog = null;
    int[] loadingTextIds = { R.string.loading_en, R.string.loading_fr, R.string.loading_de, R.string.loading_it, R.string.loading_sp, R.string.loading_jp, R.string.loading_kr, R.string.loading_cn, R.string.loading_br };
    int[] okButtonTextIds = { R.string.ok_en, R.string.ok_fr, R.string.ok_de, R.string.ok_it, R.string.ok_sp, R.string.ok_jp, R.string.ok_kr, R.string.ok_cn, R.string.ok_br };
    int[] errorMessageIds = { R.string.connection_error_en, R.string.connection_error_fr, R.string.connection_error_de, R.string.connection_error_it, R.string.connection_error_sp, R.string.connection_error_jp, R.string.connection_error_kr, R.string.connection_error_cn, R.string.connection_error_br };
    WebView webView;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        languageIndex = getIntent().getIntExtra("language", 0);
        // A "language" extra outside the arrays falls back to index 0, so the lookups into the
        // nine-entry text arrays never go out of bounds.
        if ((languageIndex < 0) || (languageIndex >= okButtonTextIds.length))
            languageIndex = 0;
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BrowserWebViewClient(this));
        setContentView(webView);
        // The page comes from the intent's data URI, not from an extra.
        webView.loadUrl(getIntent().getDataString());
    }

    // Hides the progress dialog.
    static void hideProgressDialog(InGameBrowser browser)
    {
        // Dialogs are touched only on the UI thread; runOnUiThread runs the task at once when the
        // caller is already on it.
        browser.runOnUiThread(new DismissProgressDialogTask(browser));
    }

    // Shows the progress dialog with the loading text of the language.
    static void showProgressDialog(InGameBrowser browser)
    {
        // The text is resolved on the calling thread, before the task is posted.
        browser.runOnUiThread(new ShowProgressDialogTask(browser, browser.getString(browser.loadingTextIds[languageIndex])));
    }

    // market:// links
    static void openMarketLink(InGameBrowser browser, String url)
    {
        browser.openLink(url);
    }

    // Amazon store links (amzn://)
    static void openAmazonLink(InGameBrowser browser, String url)
    {
        browser.openLink(url);
    }

    // SKT store links, without their "skt:" prefix
    static void openSktLink(InGameBrowser browser, String url)
    {
        browser.openLink(url);
    }

    // Other external links
    static void openExternalLink(InGameBrowser browser, String url)
    {
        browser.openLink(url);
    }

    // Hands the link to the app that views it; a link that nothing handles is dropped.
    private void openLink(String url)
    {
        try
        {
            // A link that no installed app can view throws here.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        catch (Exception e)
        {
        }
    }
}
