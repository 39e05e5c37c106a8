/*
 * Background job that asks IGPFreemiumActivity.resolveRedirect for the final target of a redirect
 * URL and opens it externally through the web view client. A null result falls back to the
 * original URL, and any link: text is removed before opening.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

final class LinkResolver implements Runnable {
	final IgpWebViewClient client;
	final String url;

	LinkResolver(IgpWebViewClient client, String url) {
		this.client = client;
		this.url = url;
	}

	public final void run() {
		String resolved = IGPFreemiumActivity.resolveRedirect(client.activity, url);
		String link;
		if (resolved == null) {
			link = url;
		} else {
			link = resolved;
		}
		client.openExternalLink(link.replace("link:", ""));
	}
}
