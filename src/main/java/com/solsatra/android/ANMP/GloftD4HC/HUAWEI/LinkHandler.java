package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The welcome page's web client. goto: links open a game screen and close the page, exit: and
 * unavailable: close it, link: and market:// links open outside the game, ad redirects are
 * resolved on a LinkResolveTask thread first; anything else loads in the page.
 */
final class LinkHandler extends WebViewClient {
	final SplashScreenActivity activity;

	LinkHandler(SplashScreenActivity activity) {
		this.activity = activity;
	}

	/**
	 * Null or empty links are ignored, and launch failures are swallowed.
	 */
	final void openLink(String link) {
		if (link != null && link.length() > 0) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
			} catch (Exception e) {
			}
		}
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// replace removes every "goto:" in the link, not only the leading one.
		if (url.startsWith("goto:")) {
			Game.splashScreenFunc(url.replace("goto:", ""));
			activity.close();
		} else if (url.equals("exit:") || url.equals("unavailable:")) {
			activity.close();
		} else if (url.startsWith("link:")) {
			openLink(url.replace("link:", ""));
		} else if (url.contains("ads.example/redir/")) {
			new Thread(new LinkResolveTask(this, url)).start();
		} else if (url.startsWith("market://")) {
			openLink(url);
		} else {
			// false lets the WebView load the URL itself; true below means it was handled here.
			return false;
		}
		return true;
	}
}
