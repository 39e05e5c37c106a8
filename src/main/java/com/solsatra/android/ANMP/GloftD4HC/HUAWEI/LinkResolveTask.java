/*
 * Resolves a link through SplashScreenActivity.resolveRedirect, keeps the original link when that
 * returns null, removes the "link:" text and hands the result to the owner's openLink.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

final class LinkResolveTask implements Runnable {
	final LinkHandler owner;
	final String link;

	LinkResolveTask(LinkHandler owner, String link) {
		this.owner = owner;
		this.link = link;
	}

	public final void run() {
		String resolvedLink = SplashScreenActivity.resolveRedirect(this.owner.activity, this.link);

		if (resolvedLink == null) {
			resolvedLink = this.link;
		}

		// replace removes every occurrence of "link:", not just a leading one.
		this.owner.openLink(resolvedLink.replace("link:", ""));
	}
}
