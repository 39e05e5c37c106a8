package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Routes custom link schemes from the ad pages out of the WebView.
 */
final class IgpWebViewClient extends WebViewClient {
	final IGPFreemiumActivity activity;
	ProgressDialog progressDialog = null;

	private IgpWebViewClient(IGPFreemiumActivity igpfreemiumactivity) {
		activity = igpfreemiumactivity;
	}

	// Package-visible entry point to the private constructor.
	IgpWebViewClient(IGPFreemiumActivity igpfreemiumactivity, byte marker) {
		this(igpfreemiumactivity);
	}

	/**
	 * Null or empty links are ignored, and launch failures are swallowed.
	 */
	public final void openExternalLink(String s) {
		if (s != null && s.length() > 0) {
			Intent intent;
			try {
				intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
				activity.startActivity(intent);
				return;
			} catch (Exception exception) {
				return;
			}
		} else {
			return;
		}
	}

	public final void onPageFinished(WebView webview, String s) {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception exception) {
			}
			progressDialog = null;
		}
		// Called after every page load, including loads of secondary pages.
		activity.webView.loadUrl("javascript:window.JSInterface.getRewardsAvailable(REWARDS_AVAILABLE)");
		activity.webView.loadUrl("javascript:window.JSInterface.getRewardsUser(REWARDS_USER)");
		activity.webView.loadUrl("javascript:window.JSInterface.getInstalledGames(REWARDS_GAMES_INSTALLED)");
		return;
	}

	public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		// The home URL sets inAdsPage, while other ad-host pages clear it unless they match
		// secondaryUrl.
		if (s.startsWith(activity.homeUrl)) {
			activity.inAdsPage = true;
		} else if (!s.startsWith(activity.secondaryUrl)	&& s.indexOf("ads.publisher.example") != -1) {
			activity.inAdsPage = false;
		}
		// Only one progress dialog exists at a time; onPageFinished dismisses and clears it.
		if (progressDialog == null) {
			try {
				progressDialog = new ProgressDialog(activity);
				progressDialog.setProgressStyle(0);
				String s1 = activity.getString(activity.progressMessages[activity.languageIndex], this);
				progressDialog.setMessage(s1);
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

	public final void onReceivedError(WebView webview, int i, String s, String s1) {
		activity.runOnUiThread(new ErrorDialogRunnable(this, webview));
	}

	public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
		// SSL errors always cancel the load.
		sslerrorhandler.cancel();
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
		Intent intent;
		// The part before '?' is used as the package name; if the launch fails, pendingUrl is
		// opened instead.
		if (s.startsWith("play:")) {
			try {
				String s1 = s.replace("play:", "").split("[?]")[0];
				intent = activity.getPackageManager().getLaunchIntentForPackage(s1);
				intent.addCategory("android.intent.category.LAUNCHER");
				activity.startActivity(intent);
			} catch (Exception exception) {
				if (activity.pendingUrl != null) {
					openExternalLink(activity.pendingUrl);
					activity.pendingUrl = null;
				}
			}
		} else if (s.startsWith("link:")) {
			String link = s.replace("link:", "");
			openExternalLink(link);
		} else {
			// Non-PLAY redirect links are resolved on a background thread and opened externally.
			if (s.startsWith("https://ads.publisher.example/redir/?from")
					|| s.startsWith("https://ads.publisher.example/redir/index.php?from")) {
				if (s.indexOf("ctg=PLAY") == -1) {
					(new Thread(new LinkResolver(this, s))).start();
					return true;
				}
			}
			if (s.startsWith("https://ads.publisher.example/redir/?from")
					|| s.startsWith("https://ads.publisher.example/redir/index.php?from")) {
				if (s.indexOf("ctg=PLAY") != -1) {
					// PLAY links store a rewritten fallback in pendingUrl for when the game is not
					// installed.
					activity.pendingUrl = s.replace("t=bundle", "t=game").replace("ctg=PLAY", "ctg=FRINSTALL&old_ctg=PLAY");
					webview.loadUrl(s);
					return true;
				}
			}
			if (s.startsWith("market://")) {
				IGPFreemiumActivity.openMarketLink(activity, s);
			} else if (s.startsWith("amzn://")) {
				openExternalLink(s);
			} else if (s.startsWith(activity.closeUrl)) {
				activity.finishPage();
			} else if (s.startsWith("vnd.youtube:")) {
				IGPFreemiumActivity.openYoutubeLink(activity, s);
			} else {
				webview.loadUrl(s);
			}
		}
		// Always returns true, so the WebView never loads a URL by itself.
		return true;
	}

}
