/*
 * Steers navigation in the freemium activity's web view by URL prefix. play: launches an installed
 * app, link: and amzn: open outside the app, and rewards redirect links are either resolved on a
 * background thread or loaded here after a fallback URL is stored. The close URL ends the page.
 * Page start and finish show and dismiss one shared spinner dialog, each finished page is asked
 * through JavaScript for its reward data, and load errors go to ErrorDialogRunnable on the UI
 * thread.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class IgpWebViewClient extends WebViewClient {
	final IGPFreemiumActivity activity;
	/**
	 * Non-null only while a load is in progress. onPageStarted creates it once and onPageFinished
	 * dismisses and clears it, so overlapping loads share one dialog.
	 */
	ProgressDialog progressDialog = null;

	IgpWebViewClient(IGPFreemiumActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens url with an ACTION_VIEW intent. Null or empty input, and any failure to start an
	 * activity, are silently ignored.
	 */
	public final void openExternalLink(String url) {
		if (url != null && url.length() > 0) {
			Intent intent;
			try {
				intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
				activity.startActivity(intent);
				return;
			} catch (Exception exception) {
				return;
			}
		} else {
			return;
		}
	}

	public final void onPageFinished(WebView view, String url) {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception exception) {
			}
			progressDialog = null;
		}
		// These JavaScript calls run after every finished page, whether or not a spinner was
		// shown.
		activity.webView.loadUrl("javascript:window.JSInterface.getRewardsAvailable(REWARDS_AVAILABLE)");
		activity.webView.loadUrl("javascript:window.JSInterface.getRewardsUser(REWARDS_USER)");
		activity.webView.loadUrl("javascript:window.JSInterface.getInstalledGames(REWARDS_GAMES_INSTALLED)");
		return;
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		// inAdsPage becomes true for pages under homeUrl. It becomes false only for pages outside
		// secondaryUrl whose URL contains the ad host, and any other URL leaves it unchanged.
		if (url.startsWith(activity.homeUrl)) {
			activity.inAdsPage = true;
		} else if (!url.startsWith(activity.secondaryUrl)	&& url.indexOf("ads.publisher.example") != -1) {
			activity.inAdsPage = false;
		}
		if (progressDialog == null) {
			try {
				progressDialog = new ProgressDialog(activity);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				String message = activity.getString(activity.progressMessages[activity.languageIndex], this);
				progressDialog.setMessage(message);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
				return;
			} catch (Exception exception) {
				return;
			}
		} else {
			return;
		}
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.runOnUiThread(new ErrorDialogRunnable(this, view));
	}

	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Every SSL error cancels the load, so such a page never displays.
		handler.cancel();
	}

	/**
	 * Always returns true, so the web view never follows a URL by itself. Pages meant to stay in
	 * the app are loaded here explicitly with view.loadUrl.
	 */
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Intent intent;
		if (url.startsWith("play:")) {
			try {
				// Example: play:com.example.app?x=1 yields the package com.example.app, since the
				// prefix is removed and the rest is cut at the first question mark.
				String packageName = url.replace("play:", "").split("[?]")[0];
				intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
				intent.addCategory("android.intent.category.LAUNCHER");
				activity.startActivity(intent);
			} catch (Exception exception) {
				// getLaunchIntentForPackage returns null when the app is not installed, so
				// addCategory throws and control lands here. The pendingUrl stored by an earlier
				// PLAY redirect is then opened once and cleared.
				if (activity.pendingUrl != null) {
					openExternalLink(activity.pendingUrl);
					activity.pendingUrl = null;
				}
			}
		} else if (url.startsWith("link:")) {
			String link = url.replace("link:", "");
			openExternalLink(link);
		} else {
			if (url.startsWith("https://ads.publisher.example/redir/?from")
					|| url.startsWith("https://ads.publisher.example/redir/index.php?from")) {
				// Redirects without ctg=PLAY are resolved by LinkResolver on a new thread and
				// opened externally, so nothing loads in the web view.
				if (url.indexOf("ctg=PLAY") == -1) {
					(new Thread(new LinkResolver(this, url))).start();
					return true;
				}
			}
			if (url.startsWith("https://ads.publisher.example/redir/?from")
					|| url.startsWith("https://ads.publisher.example/redir/index.php?from")) {
				if (url.indexOf("ctg=PLAY") != -1) {
					// Example: ...t=bundle&ctg=PLAY is stored as
					// ...t=game&ctg=FRINSTALL&old_ctg=PLAY. That variant is the fallback for a
					// later play: link whose app is missing, while the original URL still loads
					// here.
					activity.pendingUrl = url.replace("t=bundle", "t=game").replace("ctg=PLAY", "ctg=FRINSTALL&old_ctg=PLAY");
					view.loadUrl(url);
					return true;
				}
			}
			if (url.startsWith("market://")) {
				IGPFreemiumActivity.openMarketLink(activity, url);
			} else if (url.startsWith("amzn://")) {
				openExternalLink(url);
			} else if (url.startsWith(activity.closeUrl)) {
				activity.finishPage();
			} else if (url.startsWith("vnd.youtube:")) {
				IGPFreemiumActivity.openYoutubeLink(activity, url);
			} else {
				// Any URL no earlier case matched is loaded inside this web view.
				view.loadUrl(url);
			}
		}
		return true;
	}

}
