package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches pending rewards and reports each item and the message to the callback.
 */
final class RewardsFetcher implements Runnable
{
	
	final String gameCode;
	final int langIndex;
	final ResultCallback callback;
	
	RewardsFetcher(String s, int i, ResultCallback resultcallback)
	{
		gameCode = s;
		langIndex = i;
		callback = resultcallback;
	}
	
	public final void run()
	{
		try
		{
			String s1 = IGPFreemiumActivity.getHttpResponse((new StringBuilder("https://ads.publisher.example/redir/rewards.php?action=retrieveitems&game_code=")).append(gameCode).append("&game_ver=").append("1.3.0").append("&lang=").append(IGPFreemiumActivity.languageCodes[langIndex]).append("&androidid=").append(Device.getAndroidId()).append("&user=").append(Device.getDeviceId()).append("&hdidfv=").append(Device.getHDIDFV()).toString());

			if (s1 != null) {

				int i;
				JSONObject jsonobject = new JSONObject(s1);

				i = jsonobject.getInt("status");
				if (i == 0) {

					JSONArray jsonarray = jsonobject.getJSONArray("items");
					// Each item's amount and destGameCode go to onError, one call per item.
					for (int j = 0; j < jsonarray.length(); j++) {

						JSONObject jsonobject1 = jsonarray.getJSONObject(j);
						jsonobject1.getInt("id");
						jsonobject1.getString("type");
						int amount = jsonobject1.getInt("amount");
						jsonobject1.getInt("isInstall");
						String g = jsonobject1.getString("destGameCode");
						jsonobject1.getString("creation");
						callback.onError(amount, g);
					}

					// The message is shown only when at least one item came back.
					if (jsonarray.length() != 0) {

						JSONObject jsonobject2 = jsonobject.getJSONObject("message");
						jsonobject2.getString("title");
						String content = jsonobject2.getString("content");
						callback.onResult(content);
					}
				} else {

					jsonobject.getString("message");
				}
			}
		}
		catch(Exception exception)
		{
		}

		System.gc();
		
	}
}
