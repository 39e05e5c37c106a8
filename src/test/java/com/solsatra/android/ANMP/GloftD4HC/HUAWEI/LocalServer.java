package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Test helper: serves the game's hosts (pointed at 127.0.0.1 by src/test/resources/hosts) on port 80,
 * or on 443 over TLS with a certificate for them made by the JDK's keytool at run time, which
 * HttpsURLConnection trusts until stop().
 */
final class LocalServer {
	private static final String PASSWORD = "changeit";
	private static File keyStore;

	final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, String[]> pages = new HashMap<String, String[]>();
	private final HttpServer server;
	private SSLSocketFactory savedFactory;

	private LocalServer(boolean tls) throws Exception {
		HttpServer s = null;
		// other test runs on this machine may hold the port for a while
		for (int tries = 0; s == null; tries++) {
			try {
				s = tls ? HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0)
						: HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			} catch (BindException e) {
				if (tries == 300)
					throw e;
				Thread.sleep(200);
			}
		}
		server = s;
		if (tls) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			FileInputStream in = new FileInputStream(keyStore());
			ks.load(in, PASSWORD.toCharArray());
			in.close();
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, PASSWORD.toCharArray());
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(ks);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
			((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(context));
			savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		}
		server.createContext("/", this::answer);
		server.start();
	}

	static LocalServer http() throws Exception {
		return new LocalServer(false);
	}

	static LocalServer https() throws Exception {
		return new LocalServer(true);
	}

	/** Answers GETs of path (any query) with status, body and, for a redirect, a Location. */
	LocalServer page(String path, int status, String body, String location) {
		pages.put(path, new String[] { "" + status, body, location });
		return this;
	}

	void stop() {
		server.stop(0);
		if (savedFactory != null)
			HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
	}

	private void answer(HttpExchange exchange) throws java.io.IOException {
		String query = exchange.getRequestURI().getRawQuery();
		requests.add(exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath() + (query != null ? "?" + query : ""));
		String[] page = pages.get(exchange.getRequestURI().getPath());
		if (page == null)
			page = new String[] { "404", "", null };
		if (page[2] != null)
			exchange.getResponseHeaders().add("Location", page[2]);
		byte[] body = page[1].getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(Integer.parseInt(page[0]), body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static synchronized File keyStore() throws Exception {
		if (keyStore == null) {
			File file = File.createTempFile("hosts", ".p12");
			file.delete();
			Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
					"-genkeypair", "-alias", "hosts", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
					"-dname", "CN=ads.publisher.example", "-ext", "SAN=dns:ads.publisher.example,dns:ads.example",
					"-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
					.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			if (keytool.waitFor() != 0)
				throw new IllegalStateException("keytool failed");
			file.deleteOnExit();
			keyStore = file;
		}
		return keyStore;
	}
}
