/*
 * Fills in a tracking URL for the current purchase and sends it from a background thread.
 * getValidUrl replaces placeholders in billingData's URL template with the IMEI, an empty gliveId,
 * a fixed ggi value, the user agent without spaces, channel 33 and an MD5 sign. runTracking hands
 * that URL, contentId and price to an HttpHeaderTask on a new thread. httpRun_header issues a GET
 * with contentId and price headers and logs the body.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.util.Log;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AModelActivity;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.InAppBilling;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class CnTrackingHelper {

	public static String md5Salt = "YOUR_SIGN_SALT";

	public static String getValidUrl() {
		String format = InAppBilling.billingData.getTrackingUrl();
		format = format.replace("imei=%s",
				"imei=" + Device.getDeviceIMEI());
		format = format.replace("gliveId=%s",
				"gliveId=");
		format = format.replace("ggi=%s", "ggi=" + "YOUR_GAME_ID");
		String userAgent = Device.getUserAgent().replaceAll(" ", "");
		format = format.replace("ua=%s", "ua=" + userAgent);
		
		// Matches only an empty channel followed by another parameter; a template with a value
		// there keeps that value.
		format = format.replace("channel=&", "channel=" + "33&");

		// For example, contentId "A1" and price "6" give "A1_6" followed directly by the salt,
		// with no separator.
		String toMD5 = InAppBilling.billingData.getContentId() + "_" + InAppBilling.billingData.getPrice() + CnTrackingHelper.md5Salt;
		format = format.replace("sign=%s", "sign=" + AModelActivity.md5(toMD5));

		return format;
	}

	public static void httpRun_header(String url, String contentId, String price) {
		String result = "";
		BufferedReader in = null;
		try {
			HttpClient client = SSLSocketFactoryEx.getNewHttpClient();
			HttpGet request = new HttpGet(url);
			request.addHeader("contentId", contentId);
			request.addHeader("price", price);

			HttpResponse response = client.execute(request);

			in = new BufferedReader(
					new InputStreamReader(response.getEntity().getContent()));
			StringBuffer body = new StringBuffer("");
			String line;
			while ((line = in.readLine()) != null) {
				body.append(line + "\n");
			}

			result = body.toString();
		} catch (Exception e) {

		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// After any failure result stays empty, and that empty text is what gets logged.
		Log.e("tag-response", result);
		if (result.contains("SUCCESS"))
			Log.e("tag-response", "SUCCESS");
	}

	public static void runTracking() {
		String url = getValidUrl();
		String contentId = InAppBilling.billingData.getContentId();
		String price = InAppBilling.billingData.getPrice();
		
		new Thread(new HttpHeaderTask(url, contentId, price)).start();
	}
}
