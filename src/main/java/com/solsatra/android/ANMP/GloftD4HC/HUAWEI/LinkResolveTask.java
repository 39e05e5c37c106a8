package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

final class LinkResolveTask implements Runnable {
	final LinkHandler owner;
	final String link;

	LinkResolveTask(LinkHandler owner, String link) {
		this.owner = owner;
		this.link = link;
	}

	public final void run() {
		String resolvedLink = SplashScreenActivity.access$500(this.owner.activity, this.link);
		LinkHandler dummy = this.owner;

		// When resolution returns null, the original link is used; the "link:" prefix is removed
		// from either one.
		if (resolvedLink == null) {
			resolvedLink = this.link;
		}

		dummy.openLink(resolvedLink.replace("link:", ""));
	}
}
