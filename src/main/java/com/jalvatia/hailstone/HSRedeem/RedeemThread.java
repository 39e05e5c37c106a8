/*
 * Performs one redeem request off the calling thread and turns the reply into a callback. An "ok"
 * reply is accepted only when the sign of "info,timeStamp" matches the server's sign and info
 * parses as an integer coin count. On success the code is marked used locally, and the server gets
 * a status=used request whose reply is ignored.
 */
package com.jalvatia.hailstone.HSRedeem;

import com.jalvatia.hailstone.HSInstance;
import com.jalvatia.hailstone.RedeemCallback;

final class RedeemThread extends Thread {
	private final String url;
	private final String code;

	RedeemThread(String url, String code) {
		this.url = url;
		this.code = code;
	}

	@Override
	public final void run() {
		try {
			String res = HSRedeem.connectToURL(url);
			HSInstance.LogD("HSRedeem", "request url is " + url);
			HSInstance.LogD("HSRedeem", "response value is " + res);
			String status = HSRedeem.getStringFromData(res, "status");
			String info = HSRedeem.getStringFromData(res, "info");

			if (status.equals("ok")) {
				String serverSign = HSRedeem.getStringFromData(res,
						"sign");
				// Uses the HSRedeem.timeStamp set by this request's genURL, so the reply must be
				// checked before another genURL call replaces it.
				String args = String.format("%s,%s", info, HSRedeem.timeStamp);
				String localSign = String.format("%d", HSRedeem.sign(args));
				HSInstance.LogD("HSRedeem", "current time stamp is " + HSRedeem.timeStamp);
				HSInstance.LogD("HSRedeem", "local sign is :" + localSign);
				HSInstance.LogD("HSRedeem", "remote sign is :" + serverSign);
				if (localSign.equals(serverSign)) {
					int coins = 0;
					try {
						coins = Integer.parseInt(info);
					} catch (Exception e) {
						e.printStackTrace();
						HSRedeem.callback.onError("Data format error");
						HSInstance.LogD("HSRedeem", "Data format error!");
						return;
					}
					HSRedeem.callback.onSuccess(coins);
					// RedeemCallback.STATUS_USED has the same value, 3, that HSRedeem reads back,
					// so this code is refused locally from now on.
					HSRedeem.setCodeStatus(code, RedeemCallback.STATUS_USED);
					String statusUrl = HSRedeem.genURL(code, RedeemCallback.STATUS_USED);
					HSInstance.LogD("HSRedeem", "usedURL is " + statusUrl);
					HSRedeem.connectToURL(statusUrl);
				} else {
					HSRedeem.callback.onError("sign error");
					HSInstance.LogD("HSRedeem", "Redeem sign check failed!");
				}
			} else if (status.equals("code used")) {
				HSRedeem.setCodeStatus(code, RedeemCallback.STATUS_USED);
				HSRedeem.callback.onError(info);
				HSInstance.LogD("HSRedeem", "Redeem code has been used!");
			} else {
				// Any other status, including "" from an unreadable reply, reports info and leaves
				// the code locked.
				HSRedeem.callback.onError(info);
				HSInstance.LogD("HSRedeem", "Redeem unkonwn error occured!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
