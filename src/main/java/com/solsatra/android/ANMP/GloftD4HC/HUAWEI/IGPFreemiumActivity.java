package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The free-games screen and the rewards it brings.
 */
public class IGPFreemiumActivity extends Activity
{
	public static String languageCodes[] = { "EN", "FR", "DE", "IT", "SP", "JP", "KR", "CN", "BR" };

	// True while the screen is up
	public static boolean launched = false;

	// What the free-games page last reported
	static String rewardsAvailable = "";
	static String rewardsUser = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		launched = true;
	}

	@Override
	protected void onDestroy()
	{
		launched = false;
		super.onDestroy();
	}

	/**
	 * Fetches the pending rewards on a thread of their own; each one reaches the callback.
	 */
	public static void retrieveItems(int language, String gameCode, ResultCallback callback)
	{
		new Thread(new RewardsFetcher(gameCode, language, callback)).start();
	}

	public static String getRewardsAvailable()
	{
		return rewardsAvailable;
	}

	public static String getRewardsUser()
	{
		return rewardsUser;
	}

	/**
	 * GETs the URL and returns the body, or null on any failure.
	 */
	public static String getHttpResponse(String url)
	{
		BufferedReader in = null;
		String page = null;
		try
		{
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(new HttpGet(url));
			in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");
			String line;
			while ((line = in.readLine()) != null)
			{
				sb.append(line);
			}
			page = sb.toString();
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				if (in != null)
					in.close();
			}
			catch (Exception e)
			{
			}
		}
		return page;
	}
}
