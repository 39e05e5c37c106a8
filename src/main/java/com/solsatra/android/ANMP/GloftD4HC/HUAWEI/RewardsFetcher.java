/*
 * Fetches the rewards list for a game code, language and device ids, and reports it through a
 * ResultCallback. Each item's amount and destination game code goes to onError. Then, if there was
 * at least one item, the message content goes to onResult. The HTTP request blocks inside run.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;

import org.json.JSONArray;
import org.json.JSONObject;

final class RewardsFetcher implements Runnable
{
	
	final String gameCode;
	/**
	 * Index into IGPFreemiumActivity.languageCodes. An out-of-range index throws, the exception is
	 * swallowed, and nothing is reported.
	 */
	final int langIndex;
	final ResultCallback callback;
	
	RewardsFetcher(String gameCode, int langIndex, ResultCallback callback)
	{
		this.gameCode = gameCode;
		this.langIndex = langIndex;
		this.callback = callback;
	}
	
	public final void run()
	{
		try
		{
			String response = IGPFreemiumActivity.getHttpResponse((new StringBuilder("https://ads.publisher.example/redir/rewards.php?action=retrieveitems&game_code=")).append(gameCode).append("&game_ver=").append("1.3.0").append("&lang=").append(IGPFreemiumActivity.languageCodes[langIndex]).append("&androidid=").append(Device.getAndroidId()).append("&user=").append(Device.getDeviceId()).append("&hdidfv=").append(Device.getHDIDFV()).toString());

			if (response != null) {

				int status;
				JSONObject json = new JSONObject(response);

				status = json.getInt("status");
				// Only status 0 counts as success. Any other status reads the message field and
				// reports nothing.
				if (status == 0) {

					JSONArray items = json.getJSONArray("items");
					for (int j = 0; j < items.length(); j++) {

						JSONObject item = items.getJSONObject(j);
						// The id, type, isInstall and creation reads act as checks: an item
						// missing any of them throws JSONException, which stops that item and all
						// later ones.
						item.getInt("id");
						item.getString("type");
						int amount = item.getInt("amount");
						item.getInt("isInstall");
						String destGameCode = item.getString("destGameCode");
						item.getString("creation");
						// Items are reported one at a time, so items before a malformed one have
						// already reached the callback.
						callback.onError(amount, destGameCode);
					}

					if (items.length() != 0) {

						// The message object and its title are needed only when items exist. With
						// an empty list no popup is shown.
						JSONObject message = json.getJSONObject("message");
						message.getString("title");
						String content = message.getString("content");
						callback.onResult(content);
					}
				} else {

					json.getString("message");
				}
			}
		}
		catch(Exception e)
		{
		}

		// A garbage collection is requested after every run, whether it succeeded or failed.
		System.gc();
		
	}
}
