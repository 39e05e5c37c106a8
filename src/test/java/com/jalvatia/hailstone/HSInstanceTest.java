package com.jalvatia.hailstone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.jalvatia.hailstone.HSUtils.HTTPMethod;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HSInstanceTest {
	private HostServer server;
	private final BlockingQueue<String> results = new LinkedBlockingQueue<String>();

	@Before
	public void setUp() throws Exception {
		HostServer.resetSdk();
		server = new HostServer();
		HSInstance.initialized(new AppInfo(RuntimeEnvironment.getApplication(), "D4HC", "1001", "7", "s9"));
	}

	@After
	public void tearDown() throws Exception {
		HostServer.awaitSdkThreads();
		server.stop();
	}

	// the stats record of one upload, after checking its envelope
	private String record() throws Exception {
		HostServer.Request r = server.next();
		assertEquals("upload.analytics-host.example POST /sdk", r.host + " " + r.method + " " + r.uri);
		JSONObject json = new JSONObject(new String(r.body, "UTF-8"));
		assertEquals("1001 s9 android", json.getString("game") + " " + json.getString("server") + " " + json.getString("sys"));
		String msg = json.getString("msg");
		byte[] md5 = MessageDigest.getInstance("MD5").digest(msg.getBytes("UTF-8"));
		assertEquals(String.format("%032x", new BigInteger(1, md5)), json.getString("hash"));
		return msg;
	}

	@Test
	public void startSessionUploadsSessionRecord() throws Exception {
		HSInstance.startSession();
		String msg = record();
		assertTrue(msg, msg.startsWith("event=startSession:time="));
		assertTrue(msg, msg.contains(":canal=7:gameName=D4HC:mac="));
	}

	@Test
	public void eachStatCallUploadsOneRecord() throws Exception {
		Map<String, String> expected = new TreeMap<String, String>();
		expected.put("roleLogin", "charName=hero:charId=r1:gender=m:level=7");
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
			String event = msg.substring(6, msg.indexOf(':'));
			got.put(event, msg.substring(msg.indexOf(":canal=7:") + 9));
		}
		assertEquals(expected, got);
	}

	@Test
	public void failedUploadsAreCachedAndSentWithNextSession() throws Exception {
		server.status = 500;
		HSInstance.userLogin("u1", "weibo");
		String first = record();
		HostServer.awaitSdkThreads();
		HostServer.setNetwork(false);
		HSInstance.userRegister("u2", "weibo");
		HostServer.awaitSdkThreads();
		assertTrue(server.requests.isEmpty());

		server.status = 200;
		HostServer.setNetwork(true);
		HSInstance.startSession();
		String a = record(), b = record();
		String cached = a.startsWith("event=startSession") ? b : a;
		assertEquals(2, cached.split("&&").length);
		assertTrue(cached, cached.startsWith(first + "&&event=userRegister:"));

		// what went up is out of the store
		HostServer.awaitSdkThreads();
		HSInstance.startSession();
		assertTrue(record().startsWith("event=startSession"));
		HostServer.awaitSdkThreads();
		assertTrue(server.requests.isEmpty());
	}

	@Test
	public void feedbackReportsEachOutcome() throws Exception {
		FeedbackCallback callback = (result, reason) -> results.add(result + "");
		server.answer = r -> HTTPMethod.compress("{\"status\":\"ok\"}".getBytes());
		HSInstance.userFeedback("short", "qq", callback);
		assertEquals("2", results.poll(10, TimeUnit.SECONDS));

		HostServer.setNetwork(false);
		HSInstance.userFeedback("the game stops", "qq", callback);
		assertEquals("-1", results.poll(10, TimeUnit.SECONDS));
		HostServer.awaitSdkThreads();

		HostServer.setNetwork(true);
		HSInstance.userFeedback("the game stops", "qq 123", callback);
		assertEquals("0", results.poll(10, TimeUnit.SECONDS));
		HostServer.Request r = server.next();
		assertEquals("feedback.analytics-host.example POST /?s1/feedback", r.host + " " + r.method + " " + r.uri);
		String[] csv = new String(HTTPMethod.decompress(r.body), "UTF-8").split(",");
		assertEquals("1001 7 qq 123", csv[0] + " " + csv[1] + " " + csv[4]);
		assertEquals("the game stops", new String(Base64.decode(csv[7], 0), "UTF-8"));

		HSInstance.userFeedback("the game stops again", "qq", callback);
		assertEquals("1", results.poll(10, TimeUnit.SECONDS));
		assertNull(server.requests.poll());
	}

	// the redeem server's signature, computed from the last character to the first
	private static long sign(String s) {
		long h = 0;
		for (int i = s.length() - 1; i >= 0; i--) {
			h = ((h << 6) & 0x0FFFFFFFL) + s.charAt(i) + ((long) s.charAt(i) << 14);
			if ((h & 0x0FE00000L) != 0)
				h ^= (h & 0x0FE00000L) >> 21;
		}
		return h;
	}

	// query of a verify request, after checking its host and signature
	private Map<String, String> verifyQuery(HostServer.Request r) {
		assertEquals("redeem.code-host.example GET", r.host + " " + r.method);
		String q = r.uri.substring(r.uri.indexOf("codeVerifi/") + 11);
		Map<String, String> p = new HashMap<String, String>();
		for (String kv : q.split("&"))
			p.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
		assertEquals("1001", p.get("appid"));
		assertEquals(p.get("sign"), "" + sign(String.join(",", p.get("code"), p.get("timestamp"),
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

	private static byte[] reply(String status, String info, String sign) {
		return ("{\"status\":\"" + status + "\",\"info\":\"" + info + "\",\"sign\":\"" + sign + "\"}\n").getBytes();
	}

	@Test
	public void redeemPaysSignedAmountOnceAndMarksCodeUsed() throws Exception {
		server.answer = r -> {
			String ts = r.uri.replaceAll(".*timestamp=(\\d+).*", "$1");
			return reply("ok", "3200", "" + sign("3200," + ts));
		};
		HSInstance.redeemWithCode("ABC123", redeemCallback());
		assertEquals("ok 3200", results.poll(10, TimeUnit.SECONDS));
		assertEquals("ABC123 unused", describe(verifyQuery(server.next())));
		assertEquals("ABC123 used", describe(verifyQuery(server.next())));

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

		server.answer = r -> reply("ok", "3200", "12345");
		HSInstance.redeemWithCode("SIGN1", redeemCallback());
		assertEquals("error sign error", results.poll(10, TimeUnit.SECONDS));

		server.answer = r -> reply("code used", "used or locked", "");
		HSInstance.redeemWithCode("USED1", redeemCallback());
		assertEquals("error used or locked", results.poll(10, TimeUnit.SECONDS));
		HSInstance.redeemWithCode("USED1", redeemCallback());
		assertEquals("error The code has been used", results.poll());

		// server out of reach: the code stays locked and says so when tried again
		server.stop();
		HSInstance.redeemWithCode("NET1", redeemCallback());
		assertEquals("error ", results.poll(40, TimeUnit.SECONDS));
		server = new HostServer();
		server.answer = r -> reply("no lock code exist", "no lock code exist", "");
		HSInstance.redeemWithCode("NET1", redeemCallback());
		assertEquals("error no lock code exist", results.poll(10, TimeUnit.SECONDS));
		assertEquals("NET1 locked", describe(verifyQuery(server.next())));
	}
}
