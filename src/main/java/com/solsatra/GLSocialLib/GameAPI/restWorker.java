/*
 * Posts to a URL with an OAuth Authorization header and hands the outcome to its delegate.
 * RunQuery first waits for the manager's authToken, then sends the request, buffers the whole body
 * and decodes it as UTF-8. A missing token, a 401 status or an IOException each produce one
 * onRestError call; otherwise the body goes to onRestResponse.
 */
package com.solsatra.GLSocialLib.GameAPI;

import android.net.http.AndroidHttpClient;
import android.util.Log;

import com.google.android.gms.auth.GoogleAuthUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;

class restWorker {
	final RestManager manager;
	
	private RestManagerListener mDelegate;
	
	public restWorker(RestManager manager, RestManagerListener aDelegate) {
		this.manager = manager;
		mDelegate = aDelegate;
	}

	final void RunQuery(String url) {
		AndroidHttpClient httpClient = null;
		try {
			int attempts = RestManager.RETRY_COUNT;
			// With RETRY_COUNT at 10 and 200 ms sleeps, this waits at most about 2 s, and it exits
			// as soon as authToken is non-null.
			while (this.manager.authToken == null && attempts > 0)
			{
				GameAPIAndroidGLSocialLib.DebugLog(Log.VERBOSE,"A valid OAuth token is required, waiting and retrying " + attempts + " more times...");
				attempts--;
				
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					// An interrupt only ends the current sleep, and the loop keeps counting down.
					e.printStackTrace();
				}
			}
				
				if (this.manager.authToken != null) 
				{
					GameAPIAndroidGLSocialLib.DebugLog(Log.VERBOSE,"Access token available");

				    httpClient = AndroidHttpClient.newInstance("Android");
				    HttpPost httpPost = new HttpPost(url);
				    
				    httpPost.setHeader("Authorization", "OAuth " + this.manager.authToken);
				    
					HttpResponse response = httpClient.execute(httpPost);
					StatusLine statusLine = response.getStatusLine();
					// Only 401 is treated as a failure. Any other non-200 status is logged, and
					// its body is still read and delivered through onRestResponse.
					if (statusLine != null && statusLine.getStatusCode() != HttpStatus.SC_OK) 
					{
						Log.w(RestManager.TAG, "Error " + statusLine
								+ " when requesting person data from "
								+ httpPost.getURI().toString());
						
						// On 401 the cached token is dropped so the next fetch gets a new one, and
						// only the error is reported.
						if (statusLine.getStatusCode() == HttpStatus.SC_UNAUTHORIZED)
						{
							//invalidate auth token
				    		GoogleAuthUtil.invalidateToken(this.manager.mContext,this.manager.authToken);
				    		// Closed here because the early return skips the close further down.
				    		httpClient.close();
				    		this.mDelegate.onRestError("Error " + statusLine
											+ " when requesting person data from "
											+ httpPost.getURI().toString());
				    		return;
						}
					}

					InputStream inputStream = response.getEntity().getContent();
					ByteArrayOutputStream content = new ByteArrayOutputStream();

					// Read response into a buffered stream
					int readBytes = 0;
					byte[] buffer = new byte[RestManager.IO_BUFFER_SIZE];
					while ((readBytes = inputStream.read(buffer)) != -1) 
					{
						content.write(buffer, 0, readBytes);
					}

					// Return result from buffered stream
					httpClient.close();
				
					// Decoded as UTF-8 whatever charset the response declares.
					String	result = new String(content.toByteArray(),"UTF-8");
					GameAPIAndroidGLSocialLib.DebugLog(Log.DEBUG,"Response: " + result);	
					this.mDelegate.onRestResponse(result);
				}
				else
				{
					this.mDelegate.onRestError("No auth token available");
				}
		} catch (IOException e) {
			e.printStackTrace();
			if (httpClient != null)
				httpClient.close();
			// The delegate gets a fixed message, and the exception detail only reaches the stack
			// trace.
			this.mDelegate.onRestError("Something went wrong");
		}
	}
}
