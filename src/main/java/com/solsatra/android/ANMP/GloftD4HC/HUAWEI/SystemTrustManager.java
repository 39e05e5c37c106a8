/*
 * Passes certificate checks to the platform's default X509 trust manager, which is looked up once
 * in the constructor. If none can be obtained, every client and server check throws
 * CertificateException and the accepted issuers list is empty, so the checks fail instead of
 * passing.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SystemTrustManager implements X509TrustManager {
	final SSLSocketFactoryEx socketFactory;
	private final X509TrustManager platformManager;

	SystemTrustManager(SSLSocketFactoryEx factory) {
		socketFactory = factory;
		platformManager = findPlatformManager();
	}

	// Looks up the platform's default trust manager; null if none is available
	private static X509TrustManager findPlatformManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default certificate store.
			factory.init((KeyStore) null);
			// The first X509TrustManager returned is used and the rest are ignored.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (Exception e) {
		}
		// Reached when the lookup throws or when no X509 manager is returned.
		return null;
	}

	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (platformManager == null) {
			throw new CertificateException("No trust manager available");
		}
		platformManager.checkClientTrusted(chain, authType);
	}

	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (platformManager == null) {
			throw new CertificateException("No trust manager available");
		}
		platformManager.checkServerTrusted(chain, authType);
	}

	public final X509Certificate[] getAcceptedIssuers() {

		// Returns an empty array, not null, when no platform manager exists.
		return platformManager == null ? new X509Certificate[0] : platformManager.getAcceptedIssuers();
	}
}
