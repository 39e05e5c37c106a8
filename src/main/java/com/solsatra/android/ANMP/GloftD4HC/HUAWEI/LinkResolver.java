package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

/**
 * Falls back to the original URL when the redirect cannot be resolved.
 */
final class LinkResolver implements Runnable {
	final IgpWebViewClient client;
	final String url;

	LinkResolver(IgpWebViewClient igpwebviewclient, String s) {
		client = igpwebviewclient;
		url = s;
	}

	public final void run() {
		String s = IGPFreemiumActivity.resolveRedirect(client.activity, url);
		String s1;
		if (s == null) {
			s1 = url;
		} else {
			s1 = s;
		}
		client.openExternalLink(s1.replace("link:", ""));
	}
}
