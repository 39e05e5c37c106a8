package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import com.sun.net.httpserver.Headers;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Test helper: serves the game's hosts (pointed at 127.0.0.1 by src/test/resources/hosts) on port 80,
 * or on 443 over TLS with a certificate for them made by the JDK's keytool at run time, which this
 * JVM trusts until stop(). It keeps each request; a path given to page() answers with that page,
 * any other request with what answer gives (null: 404), with status.
 */
public final class LocalServer {
	/**
	 * Password of both the key store file and its key; the same file also serves as the trust
	 * store.
	 */
	private static final String PASSWORD = "changeit";
	/**
	 * Every name goes into the one certificate as a DNS subject alternative name, and the first is
	 * also its CN, so clients accept the certificate for any of these hosts.
	 */
	private static final String[] TLS_HOSTS = { "ads.publisher.example", "ads.example", "www.googleapis.com", "restore.billing-host.example" };
	/**
	 * Made once per JVM and shared by every https() server; the file is deleted when the JVM
	 * exits.
	 */
	private static File keyStore;

	/** One request: its host (without the port), method, path and query, headers and body. */
	public static final class Request {
		public final String host, method, uri;
		public final Headers headers;
		public final byte[] body;

		Request(HttpExchange exchange) throws java.io.IOException {
			// The port is dropped so tests compare host names only: "ads.example:80" becomes
			// "ads.example".
			host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
			method = exchange.getRequestMethod();
			uri = exchange.getRequestURI().toString();
			headers = exchange.getRequestHeaders();
			// The whole body is read before the answer is chosen, so answer functions and tests
			// see all of it.
			body = exchange.getRequestBody().readAllBytes();
		}

		public String text() {
			return new String(body, StandardCharsets.UTF_8);
		}

		@Override
		public String toString() {
			return host + uri;
		}
	}

	/**
	 * Copy-on-write lets handler threads add requests while a test iterates or streams them
	 * without a lock.
	 */
	public final List<Request> requests = new CopyOnWriteArrayList<Request>();
	public volatile int status = 200;
	/**
	 * Volatile because tests set this and status while server threads read them.
	 */
	public volatile Function<Request, byte[]> answer = r -> null;
	/**
	 * Keyed by path without the query; the value holds the status as text, the body and the
	 * Location, which may be null.
	 */
	private final Map<String, String[]> pages = new HashMap<String, String[]>();
	private final HttpServer server;
	/**
	 * Index of the next request that next() hands out.
	 */
	private int read = 0;
	/**
	 * Non-null only for a TLS server, which replaced the JVM's defaults; stop() puts these two
	 * back.
	 */
	private SSLContext savedContext;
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
			// The one PKCS12 file gives the server its key and gives clients a trust store that
			// holds exactly that certificate.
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
			// Saved before anything is replaced so stop() can put the defaults back; with two TLS
			// servers running, stop them in reverse order of creation to end on the JVM's own
			// defaults.
			savedContext = SSLContext.getDefault();
			savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
			// Process-wide: every TLS client in this JVM trusts only this certificate until
			// stop().
			SSLContext.setDefault(context);
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
			// the platform's trust store, for code that asks it itself
			System.setProperty("javax.net.ssl.trustStore", keyStore().getPath());
			System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
		}
		// Every path goes to answer(); pages and the answer function choose the reply.
		server.createContext("/", this::answer);
		// an answer held back does not hold up the others
		server.setExecutor(Executors.newCachedThreadPool());
		// Started last, once the HTTPS configurator and executor are set.
		server.start();
	}

	public static LocalServer http() throws Exception {
		return new LocalServer(false);
	}

	public static LocalServer https() throws Exception {
		return new LocalServer(true);
	}

	/** Answers requests of path (any query) with status, body and, for a redirect, a Location. */
	public LocalServer page(String path, int status, String body, String location) {
		// The status is stored as text and parsed back in answer().
		pages.put(path, new String[] { "" + status, body, location });
		return this;
	}

	/** The next request not taken yet, waiting 10 s at most (null: none came). */
	public synchronized Request next() throws InterruptedException {
		// 500 rounds of 20 ms give the 10 s.
		for (int i = 0; i < 500 && requests.size() <= read; i++)
			Thread.sleep(20);
		// read advances only when a request is returned; being synchronized, two callers never get
		// the same one.
		return requests.size() > read ? requests.get(read++) : null;
	}

	/** The first request that matches, waiting 10 s at most (null: none came). */
	public Request find(Predicate<Request> match) throws InterruptedException {
		// Every round scans all requests from the oldest, including those next() already returned;
		// the first scan runs without sleeping.
		for (int i = 0; i < 500; i++, Thread.sleep(20))
			for (Request r : requests)
				if (match.test(r))
					return r;
		return null;
	}

	/** The first request to host + path + query starting with start, waiting 10 s at most. */
	public String find(String start) throws InterruptedException {
		// Matched against host + path + query, e.g. "ads.example/redir/?from=D4HC&id=1".
		Request r = find(request -> request.toString().startsWith(start));
		return r == null ? null : r.toString();
	}

	public void stop() {
		server.stop(0);
		if (savedContext != null) {
			SSLContext.setDefault(savedContext);
			HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
			System.clearProperty("javax.net.ssl.trustStore");
			System.clearProperty("javax.net.ssl.trustStorePassword");
		}
	}

	private void answer(HttpExchange exchange) throws java.io.IOException {
		Request request = new Request(exchange);
		requests.add(request);
		// Only the path is looked up, so a page answers any query on it.
		String[] page = pages.get(exchange.getRequestURI().getPath());
		// A page takes precedence: the answer function is not called for a page's path.
		byte[] body = page != null ? page[1].getBytes(StandardCharsets.UTF_8) : answer.apply(request);
		if (page != null && page[2] != null)
			exchange.getResponseHeaders().add("Location", page[2]);
		// A page gives its own status; otherwise status when answer gave a body, even an empty
		// one, and 404 when it gave null.
		int code = page != null ? Integer.parseInt(page[0]) : body != null ? status : 404;
		if (body == null)
			body = new byte[0];
		// Length -1 tells HttpServer there is no body; 0 would start a chunked body.
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static synchronized File keyStore() throws Exception {
		if (keyStore == null) {
			// createTempFile only provides a unique name; the file is deleted because keytool must
			// create the key store itself and does not accept an existing empty file.
			File file = File.createTempFile("hosts", ".p12");
			file.delete();
			// keytool of the JDK running the tests; the certificate is valid for two days.
			Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
					"-genkeypair", "-alias", "hosts", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
					"-dname", "CN=" + TLS_HOSTS[0], "-ext", "SAN=dns:" + String.join(",dns:", TLS_HOSTS),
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
