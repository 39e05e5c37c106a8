/*
 * Static helpers for HTTP traffic, in plain text and in zlib-compressed form. compress and
 * decompress run Deflater and Inflater over whole byte arrays. getZlib and postZlib chain them
 * with getBytes: a request body is deflated before sending, and a response body is read fully,
 * inflated and decoded as UTF-8. get and post use the Apache HttpClient and read the reply line by
 * line. postZlib checks Utils.networkAvailable before it sends anything, and no state is shared
 * between calls apart from the log tag.
 */
package com.jalvatia.hailstone.HSUtils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class HTTPMethod {

	private static final String LOG_TAG = "HTTPMethod";

	/**
	 * Deflates the whole array in 1024-byte steps into a stream sized to the input; if anything
	 * throws, data is never reassigned and the uncompressed input is returned unchanged.
	 */
	public static byte[] compress(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.reset();
		deflater.setInput(data);
		// finish() marks the input as complete so that deflate eventually sets finished(); without
		// it deflate would keep returning 0 and the loop would not end.
		deflater.finish();
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		try {
			byte[] buf = new byte[1024];
			while (!deflater.finished()) {
				int i = deflater.deflate(buf);
				bos.write(buf, 0, i);
			}
			data = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// end() frees the native zlib state held by the Deflater.
		deflater.end();
		return data;
	}

	/**
	 * Inverse of compress: inflates a complete zlib stream; on any failure, including a corrupt or
	 * truncated stream, data is not reassigned and the original bytes are returned.
	 */
	public static byte[] decompress(byte[] data) {
		Inflater inflater = new Inflater();
		inflater.reset();
		inflater.setInput(data);
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		try {
			byte[] buf = new byte[1024];
			// The loop stops when the zlib end marker is reached; input that ends before it throws.
			while (!inflater.finished()) {
				int i = inflater.inflate(buf);
				// Zero output while more input is needed means the buffer ran out before the end
				// marker; without this check finished() would stay false and the loop would spin
				// forever.
				if (i == 0 && inflater.needsInput())
					throw new DataFormatException("truncated zlib stream");
				bos.write(buf, 0, i);
			}
			data = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		inflater.end();
		return data;
	}

	/**
	 * Returns the body as text with the platform line separator appended after every line, the
	 * last one included; returns null when any step throws.
	 */
	public static String get(String strUrl) {
		BufferedReader reader = null;
		String returnVal = null;
		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(strUrl);
			HttpResponse response = client.execute(get);
			reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer strBuffer = new StringBuffer("");
			String strTmpLine = "";
			String NL = System.getProperty("line.separator");
			while ((strTmpLine = reader.readLine()) != null) {
				strBuffer.append(strTmpLine + NL);
			}
			reader.close();
			returnVal = strBuffer.toString();
		} catch (Exception e) {
			Log.e(LOG_TAG, e.toString());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Log.e(LOG_TAG, e.toString());
				}
			}
		}
		return returnVal;
	}

	/**
	 * Copies until read() returns -1; the stream is not closed here, so closing it stays with the
	 * caller.
	 */
	public static byte[] getBytes(InputStream source) throws IOException {
		byte[] buf = new byte[1024];
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		while (true) {
			int len = source.read(buf);
			if (len == -1) {
				break;
			}
			bout.write(buf, 0, len);
		}
		return bout.toByteArray();
	}

	/**
	 * A non-200 status is turned into an exception. Every exception, checked or not, leaves
	 * through sneakyThrow without being wrapped, and the finally block disconnects on every path.
	 */
	public static String getZlib(String strUrl) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(strUrl);
			conn = (HttpURLConnection) url.openConnection();
			// Only the connect phase is bounded, to 15 seconds; no read timeout is set.
			conn.setConnectTimeout(15 * 1000);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				byte[] datas = getBytes(in);
				datas = decompress(datas);
				in.close();
				conn.disconnect();
				return new String(datas, "UTF-8");
			}
			throw new Exception("\ufffd\ufffd\u0221\ufffd\ufffd\ufffd\ufffd\ufffd\u0534\ufffd\ufffd\u03e2\u02a7\ufffd\ufffd!");
		} catch (Exception e) {
			throw HTTPMethod.<RuntimeException>sneakyThrow(e);
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	/**
	 * Sends pairs as a URL-encoded form and only logs the reply; errors are logged, not thrown to
	 * the caller.
	 */
	public static void post(String url, List<NameValuePair> pairs) {
		BufferedReader reader = null;
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(url);
			post.setEntity(new UrlEncodedFormEntity(pairs));
			HttpResponse response = client.execute(post);
			reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer strBuffer = new StringBuffer("");
			String strTmpLine = "";
			String NL = System.getProperty("line.separator");
			while ((strTmpLine = reader.readLine()) != null) {
				strBuffer.append(strTmpLine + NL);
			}
			reader.close();
			Log.i(LOG_TAG, strBuffer.toString());
		} catch (Exception e) {
			Log.e(LOG_TAG, e.toString());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Log.e(LOG_TAG, e.toString());
				}
			}
		}
	}

	/**
	 * Returns null when no network is available or when any step throws; the body sent is data
	 * encoded in the platform default charset, then deflated.
	 */
	public static String postZlib(String strUrl, String data) {
		String strReturn = null;
		if (Utils.networkAvailable()) {
			try {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpPost post = new HttpPost(strUrl);
				byte[] datas = compress(data.getBytes());
				post.setEntity(new InputStreamEntity(new ByteArrayInputStream(datas), datas.length));
				HttpResponse response = httpClient.execute(post);
				// The reply is treated as zlib data too, so it is read fully and inflated before
				// UTF-8 decoding.
				datas = decompress(getBytes(response.getEntity().getContent()));
				strReturn = new String(datas, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return strReturn;
	}

	/**
	 * Rethrows the given exception unchanged without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Casting to the unchecked type parameter lets a checked exception pass without a throws
		// clause; the return type exists only so that callers can write throw sneakyThrow(e).
		throw (T) thrown;
	}

}
