package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * XPlayer's request: one GET on its own thread. It ends with the server's answer, a failure, or
 * ConnectionTimer's cancel() once the time-out has passed.
 */
public class HTTP implements Runnable
{
	/**
	 * The flags are written by the request thread and read by XPlayer's polling thread.
	 */
	volatile boolean cancelled = false;
	volatile boolean inProgress = false;
	/** The answer's body, null when there was none (failure, status other than 200, cancel). */
	volatile String response = null;
	private volatile HttpURLConnection connection = null;
	private String url;

	void sendByGet(String url, long timeout)
	{
		this.url = url;
		// Set before the thread starts, so a poll never sees a new request as already done.
		inProgress = true;
		ConnectionTimer.start(timeout);
		new Thread(this).start();
	}

	public void cancel()
	{
		// Disconnecting makes a blocked connect or read throw, so run ends in the catch with no
		// answer.
		if (connection != null)
			connection.disconnect();
	}

	@Override
	public void run()
	{
		String answer = null;
		try
		{
			connection = (HttpURLConnection) new URL(url).openConnection();
			// A status other than 200 leaves answer null.
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
			{
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) > 0;)
					out.write(buffer, 0, n);
				in.close();
				answer = out.toString("UTF-8");
			}
		}
		catch (Exception e)
		{
		}
		// A cancelled request is over already (and the timer may be a later request's)
		if (cancelled)
			return;
		ConnectionTimer.stop();
		response = answer;
		inProgress = false;
	}
}
