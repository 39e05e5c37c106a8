/*
 * Exercises HSInstance against a local HTTP server that records each request and replies through
 * its current answer function and status. setUp clears the SDK's statics, then initializes
 * HSInstance with an app whose values reappear in requests: 1001 as game and appid, 7 as canal, s9
 * as server. Uploads, feedback and redeem run on SDK threads, so tests wait with poll timeouts or
 * awaitSdkThreads, and tearDown waits too before stopping the server.
 */
package com.jalvatia.hailstone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.jalvatia.hailstone.HSUtils.HTTPMethod;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HSInstanceTest {
	private LocalServer server;
	private final BlockingQueue<String> results = new LinkedBlockingQueue<String>();

	@Before
	public void setUp() throws Exception {
		HailstoneSdk.resetSdk();
		server = LocalServer.http();
		// An empty body answers uploads; tests that need a real reply replace this function.
		server.answer = r -> new byte[0];
		HSInstance.initialized(new AppInfo(RuntimeEnvironment.getApplication(), "D4HC", "1001", "7", "s9"));
	}

	@After
	public void tearDown() throws Exception {
		HailstoneSdk.awaitSdkThreads();
		server.stop();
	}

	// the stats record of one upload, after checking its envelope
	private String record() throws Exception {
		LocalServer.Request r = server.next();
		assertEquals("upload.analytics-host.example POST /sdk", r.host + " " + r.method + " " + r.uri);
		JSONObject json = new JSONObject(new String(r.body, "UTF-8"));
		assertEquals("1001 s9 android", json.getString("game") + " " + json.getString("server") + " " + json.getString("sys"));
		String msg = json.getString("msg");
		// The hash is the MD5 of msg in lowercase hex; %032x restores leading zeros that the
		// positive BigInteger drops, so a digest starting with byte 0x0a still gives 32 digits.
		byte[] md5 = MessageDigest.getInstance("MD5").digest(msg.getBytes("UTF-8"));
		assertEquals(String.format("%032x", new BigInteger(1, md5)), json.getString("hash"));
		return msg;
	}

	@Test
	public void eachStatCallUploadsOneRecord() throws Exception {
		// Keyed by event name in a TreeMap, so the uploads may arrive in any order.
		Map<String, String> expected = new TreeMap<String, String>();
		expected.put("roleLogin", "charName=hero:charId=r1:gender=m:level=7");
		// The colon inside he:ro is dropped, as in type:gem below, since colons separate fields; a
		// null gender or iapId becomes 0000.
		expected.put("roleLogout", "charName=hero:charId=r1:gender=m:level=7:duration=95");
		expected.put("createRole", "charName=hero:charId=r1:gender=0000:level=1");
		expected.put("userLogin", "userId=u1:channel=weibo");
		expected.put("userRegister", "userId=u1:channel=weibo");
		expected.put("addCash", "channel=mac:numbers=100:cashType=2:reason=3");
		expected.put("customEvent", "contentId=a:contentType=b:reward=c:currency=typegem:extraData=name|gem,number|5");
		expected.put("shopTrade", "txId=mac:iapId=0000:currency=10057:reward=1:totalFee=600:result=0:reason=6");
		HSInstance.roleLogin("hero", "r1", "m", 7);
		HSInstance.roleLogout("he:ro", "r1", "m", 7, 95);
		HSInstance.createRole("hero", "r1", null, "1");
		HSInstance.userLogin("u1", "weibo");
		HSInstance.userRegister("u1", "weibo");
		HSInstance.addCash("mac", 100, 2, 3);
		HSInstance.customEvent("a", "b", "c", "type:gem", "name|gem,number|5");
		HSInstance.shopTrade("mac", null, "10057", 1, 600, 0, 6);
		Map<String, String> got = new TreeMap<String, String>();
		for (int i = 0; i < expected.size(); i++) {
			String msg = record();
			// Every record starts with event= (6 chars), so the name runs to the first colon; e.g.
			// event=userLogin:... gives userLogin.
			String event = msg.substring(6, msg.indexOf(':'));
			// Only the fields after :canal=7: (9 chars) are compared, so the common fields before
			// it are not checked here.
			got.put(event, msg.substring(msg.indexOf(":canal=7:") + 9));
		}
		assertEquals(expected, got);
	}

	@Test
	public void failedUploadsAreCachedAndSentWithNextSession() throws Exception {
		// The 500 makes the first upload fail; with the network then off, the second is not even
		// tried, so the server holds one request.
		server.status = 500;
		HSInstance.userLogin("u1", "weibo");
		String first = record();
		HailstoneSdk.awaitSdkThreads();
		HailstoneSdk.setNetwork(false);
		HSInstance.userRegister("u2", "weibo");
		HailstoneSdk.awaitSdkThreads();
		assertEquals(1, server.requests.size());

		server.status = 200;
		HailstoneSdk.setNetwork(true);
		// With the network back, startSession uploads its own record and, separately and in either
		// order, the cached records joined by && in the order they were cached.
		HSInstance.startSession();
		String a = record(), b = record();
		String cached = a.startsWith("event=startSession") ? b : a;
		assertEquals(2, cached.split("&&").length);
		assertTrue(cached, cached.startsWith(first + "&&event=userRegister:"));

		// what went up is out of the store
		HailstoneSdk.awaitSdkThreads();
		// A second session finds the store empty: four requests in all, the failed login, the
		// first session, the batch and this session.
		HSInstance.startSession();
		assertTrue(record().startsWith("event=startSession"));
		HailstoneSdk.awaitSdkThreads();
		assertEquals(4, server.requests.size());
	}

	@Test
	public void feedbackReportsEachOutcome() throws Exception {
		FeedbackCallback callback = (result, reason) -> results.add(result + "");
		// Answered 2 without a request, as the offline attempt below is answered -1; only the two
		// later tries reach the server.
		HSInstance.userFeedback("short", "qq", callback);
		assertEquals("2", results.poll(10, TimeUnit.SECONDS));

		HailstoneSdk.setNetwork(false);
		HSInstance.userFeedback("the game stops", "qq", callback);
		assertEquals("-1", results.poll(10, TimeUnit.SECONDS));
		HailstoneSdk.awaitSdkThreads();

		// an answer cut short fails
		HailstoneSdk.setNetwork(true);
		byte[] ok = HTTPMethod.compress("{\"status\":\"ok\"}".getBytes());
		// Cutting 6 bytes off the compressed reply leaves it short, and the callback gets -1.
		server.answer = r -> Arrays.copyOf(ok, ok.length - 6);
		HSInstance.userFeedback("the game stops", "qq", callback);
		assertEquals("-1", results.poll(10, TimeUnit.SECONDS));
		HailstoneSdk.awaitSdkThreads();

		server.answer = r -> ok;
		HSInstance.userFeedback("the game stops", "qq 123", callback);
		assertEquals("0", results.poll(10, TimeUnit.SECONDS));
		HailstoneSdk.awaitSdkThreads();
		// The first request recorded is the one that got the cut-short answer; the second is this
		// submit.
		server.next();
		LocalServer.Request r = server.next();
		assertEquals("feedback.analytics-host.example POST /?s1/feedback", r.host + " " + r.method + " " + r.uri);
		// The body is compressed CSV: field 0 is the appid, 1 the canal, 4 the contact and 7 the
		// text in Base64.
		String[] csv = new String(HTTPMethod.decompress(r.body), "UTF-8").split(",");
		assertEquals("1001 7 qq 123", csv[0] + " " + csv[1] + " " + csv[4]);
		assertEquals("the game stops", new String(Base64.decode(csv[7], 0), "UTF-8"));

		// A submit right after a successful one is answered 1 with no request, leaving the count
		// at 2.
		HSInstance.userFeedback("the game stops again", "qq", callback);
		assertEquals("1", results.poll(10, TimeUnit.SECONDS));
		assertEquals(2, server.requests.size());
	}

	// query of a verify request, after checking its host and signature
	private Map<String, String> verifyQuery(LocalServer.Request r) {
		assertEquals("redeem.code-host.example GET", r.host + " " + r.method);
		// 11 is the length of codeVerifi/, so q is the query string after it.
		String q = r.uri.substring(r.uri.indexOf("codeVerifi/") + 11);
		Map<String, String> p = new HashMap<String, String>();
		for (String kv : q.split("&"))
			p.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
		assertEquals("1001", p.get("appid"));
		// The sign covers code, timestamp, canal, appid, uid and status joined by commas, hashed
		// by HailstoneSdk.sign.
		assertEquals(p.get("sign"), "" + HailstoneSdk.sign(String.join(",", p.get("code"), p.get("timestamp"),
				p.get("canal"), p.get("appid"), p.get("uid"), p.get("status"))));
		return p;
	}

	private RedeemCallback redeemCallback() {
		return new RedeemCallback() {
			public void onSuccess(int coins) {
				results.add("ok " + coins);
			}

			public void onError(String reason) {
				results.add("error " + reason);
			}
		};
	}

	@Test
	public void redeemPaysSignedAmountOnceAndMarksCodeUsed() throws Exception {
		server.answer = r -> HailstoneSdk.signedReply(r, "3200");
		HSInstance.redeemWithCode("ABC123", redeemCallback());
		assertEquals("ok 3200", results.poll(10, TimeUnit.SECONDS));
		// Each redeem makes two verify requests: one with status unused that gets the signed
		// amount, then one with status used.
		assertEquals("ABC123 unused", describe(verifyQuery(server.next())));
		assertEquals("ABC123 used", describe(verifyQuery(server.next())));

		// The second redeem is refused before any request, which is why poll needs no timeout
		// here.
		HSInstance.redeemWithCode("ABC123", redeemCallback());
		assertEquals("error The code has been used", results.poll());
	}

	private static String describe(Map<String, String> p) {
		return p.get("code") + " " + p.get("status");
	}

	@Test
	public void redeemErrors() throws Exception {
		HSInstance.redeemWithCode("", redeemCallback());
		assertEquals("error The code is invalid", results.poll());

		server.answer = r -> HailstoneSdk.reply("ok", "3200", "12345");
		HSInstance.redeemWithCode("SIGN1", redeemCallback());
		assertEquals("error sign error", results.poll(10, TimeUnit.SECONDS));

		server.answer = r -> HailstoneSdk.reply("code used", "used or locked", "");
		HSInstance.redeemWithCode("USED1", redeemCallback());
		assertEquals("error used or locked", results.poll(10, TimeUnit.SECONDS));
		HSInstance.redeemWithCode("USED1", redeemCallback());
		assertEquals("error The code has been used", results.poll());

		// server out of reach: the code stays locked and says so when tried again
		server.stop();
		// The unreachable server gives an empty reason; the retry then verifies with status locked
		// and passes on the server's info.
		HSInstance.redeemWithCode("NET1", redeemCallback());
		assertEquals("error ", results.poll(10, TimeUnit.SECONDS));
		server = LocalServer.http();
		server.answer = r -> HailstoneSdk.reply("no lock code exist", "no lock code exist", "");
		HSInstance.redeemWithCode("NET1", redeemCallback());
		assertEquals("error no lock code exist", results.poll(10, TimeUnit.SECONDS));
		assertEquals("NET1 locked", describe(verifyQuery(server.next())));
	}
}
