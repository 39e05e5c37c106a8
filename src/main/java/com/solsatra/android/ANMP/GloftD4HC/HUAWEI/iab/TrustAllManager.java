/*
 * X509 trust manager, built with an IABRequestHandler, that hands every client and server chain
 * check, and the accepted-issuer list, to the platform's default X509 trust manager. That manager
 * is looked up again on each call. The lookup uses a TrustManagerFactory initialized with a null
 * KeyStore, which makes it use the system's default trust store.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
    final IABRequestHandler handler;

    TrustAllManager(IABRequestHandler handler) {
        this.handler = handler;
    }

    // Certificate checks are delegated to the platform's default trust store
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager from the factory is used. If none is found or the factory
            // fails, the checks throw CertificateException and so reject the chain.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            // If the lookup fails, an empty issuer array is returned instead of throwing, because
            // this method declares no checked exception.
            return new X509Certificate[0];
        }
    }
}
