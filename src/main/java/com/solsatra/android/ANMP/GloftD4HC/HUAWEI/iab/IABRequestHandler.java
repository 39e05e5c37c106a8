/*
 * Builds a GET URL from the restore setting plus the request's entries as query parameters, opens
 * it through a TLS context set up with a TrustAllManager, and reads the body only on HTTP 200. Any
 * exception, from encoding through reading, ends in the default answer with a5 at 0 and no a4.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.os.Bundle;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Sends a request's values to the game's restore service (the setting R.string.iab_restore_url)
 * over HTTPS. The answer: "a5" 1 when the service answered (200), else 0; "a4" its text, which
 * lists the items bought as "[id,id,...]".
 */
final class IABRequestHandler {
    Bundle sendRequest(Bundle request) {
        Bundle answer = new Bundle();
        // Set first so every exit through the catch still returns a5 = 0.
        answer.putInt("a5", 0);
        try {
            StringBuilder url = new StringBuilder(SUtils.getContext().getString(R.string.iab_restore_url));
            // The first pair gets '?', each later one '&': keys item=5 and device=X give
            // ...?item=5&device=X, in whatever order keySet returns them; a null value adds an
            // empty one.
            char separator = '?';
            for (String key : request.keySet()) {
                Object value = request.get(key);
                url.append(separator).append(key).append('=').append(value == null ? "" : URLEncoder.encode(value.toString(), "UTF-8"));
                separator = '&';
            }
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[] { new TrustAllManager(this) }, null);
            HttpsURLConnection connection = (HttpsURLConnection) new URL(url.toString()).openConnection();
            connection.setSSLSocketFactory(ssl.getSocketFactory());
            if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // Copies chunks of up to 1024 bytes until read returns -1.
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
                in.close();
                // Set only after the whole body was read, so a failure while reading leaves 0.
                answer.putInt("a5", 1);
                answer.putString("a4", out.toString("UTF-8"));
            }
        } catch (Exception e) {
        }
        return answer;
    }
}
