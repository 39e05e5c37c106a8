/*
 * Runs Game.getHttpResponse for one URL on its own thread, off the caller's thread. No response is
 * returned here.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

final class HttpThread extends Thread {
	final String url;

	HttpThread(String url) {
		this.url = url;
	}

	public final void run() {
		Game.getHttpResponse(url);
	}
}
