/*
 * Builds HTTP clients whose https connections use a TLS context set up with SystemTrustManager.
 * getNewHttpClient makes the factory from an empty key store and gives it strict host-name checks.
 * It registers the factory next to plain http in a thread-safe connection manager. Both
 * createSocket overrides make each socket from this TLS context instead of the parent's own.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * HTTPS sockets whose server chains are checked by the platform's trust manager
 * (SystemTrustManager).
 */
public class SSLSocketFactoryEx extends SSLSocketFactory {
	/**
	 * Each factory has one TLS context, and the constructor initialises it before any socket can
	 * be made.
	 */
	private final SSLContext sslContext = SSLContext.getInstance("TLS");

	public SSLSocketFactoryEx(KeyStore truststore) throws Exception {
		super(truststore);
		sslContext.init(null, new TrustManager[] { new SystemTrustManager(this) }, null);
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over a socket that is already connected; with autoClose, closing the TLS
		// socket also closes the inner one.
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	/** An HTTP client for http and https URLs; a plain client if the https setup fails. */
	public static HttpClient getNewHttpClient() {
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with a null stream and password gives an empty key store, which is only
			// passed to the parent constructor.
			trustStore.load(null, null);
			SSLSocketFactory sf = new SSLSocketFactoryEx(trustStore);
			sf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			// The 443 and 80 here are the ports used when a URL gives none.
			registry.register(new Scheme("https", sf, 443));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);
			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			// Any failure above, TLS setup included, falls back to a client with the default
			// schemes.
			return new DefaultHttpClient();
		}
	}
}
