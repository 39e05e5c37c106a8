/*
 * Robolectric tests for in-app purchases against a local HTTP server. Requests to hosts starting
 * with "shop." get the SHOP XML, and every other request gets an empty body. Each test starts the
 * game and sets up billing. A purchase goes through InAppBilling.buyItem with the SIM operator set
 * on the TelephonyManager shadow, and its result is read from GLOFTHelper.purchaseResult once the
 * main looper has run. Requests the game sends are looked up on the server by host and text, so
 * the tracking and analytics calls after a paid purchase can be checked.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AModelActivity;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AServerInfo;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.GLOFTHelper;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.InAppBilling;
import com.unicom.dcLoader.Utils;

import java.nio.charset.StandardCharsets;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	// what the game's server answers for its shop: three items, one of which the game doesn't sell
	static final String SHOP = "<shop><shop_info><country id=\"CN\">China</country></shop_info><content_list>"
			+ "<content id=\"10057\" type=\"c\"><attribute name=\"name\">Stones</attribute>"
			+ "<attribute name=\"tracking_uid\">x</attribute><billing_list><billing type=\"chukong\">"
			+ "<url_stat>http://track.billing-host.example/t?imei=%s&amp;ggi=%s&amp;channel=&amp;sign=%s</url_stat>"
			+ "<url_check_valid>http://shop.billing-host.example/check</url_check_valid>"
			+ "<price>6</price><currency>CNY</currency></billing></billing_list></content>"
			+ "<content id=\"10058\" type=\"c\"><attribute name=\"name\">Hidden</attribute></content>"
			+ "<content id=\"10059\" type=\"c\"><attribute name=\"name\">Gems</attribute><billing_list>"
			+ "<billing type=\"chukong\"><url_stat>http://track.billing-host.example/t?imei=%s&amp;ggi=%s&amp;channel=&amp;sign=%s</url_stat>"
			+ "<url_check_valid>http://shop.billing-host.example/check</url_check_valid><price>12RMB</price></billing></billing_list></content>"
			+ "</content_list></shop>";

	/**
	 * Created fresh in setUp for each test and stopped in tearDown.
	 */
	private LocalServer server;

	@Before
	public void setUp() throws Exception {
		server = LocalServer.http();
		// Tracking and analytics hosts get an empty body; the tests only check what was sent to
		// those hosts, never what came back.
		server.answer = r -> r.host.startsWith("shop.") ? SHOP.getBytes(StandardCharsets.UTF_8) : new byte[0];
		// The game runs before billing is set up, and the shop request that
		// initReadsShopFromGameServer checks comes from this setup.
		RunningGame.start();
		Game.initInAppBilling();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	// the first request to this host whose request line or body holds this text, waiting up to 10 s for it
	private String find(String host, String text) throws InterruptedException {
		// The match text joins method, a space, URI and body. An empty text therefore matches the
		// first request to the host, and "sign=..." matches in a query string.
		LocalServer.Request r = server.find(q -> q.host.equals(host) && (q.method + " " + q.uri + q.text()).contains(text));
		// Returns null when nothing arrived. Otherwise it gives "METHOD URI" plus the first
		// contentId header if one is present; a tracking GET for item 10059 reads "GET /t?...
		// 10059", the shape paidAndTracked's pattern expects.
		return r == null ? null : r.method + " " + r.uri + (r.headers.containsKey("contentId") ? " " + r.headers.getFirst("contentId") : "");
	}

	private static void setSim(String operator) {
		// The operator code and a ready SIM state are both set on the shadow of the activity's
		// TelephonyManager.
		TelephonyManager tm = (TelephonyManager) Game.getActivityContext().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator(operator);
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
	}

	// a purchase as the engine starts it, with the carrier's answer delivered on the main thread
	private static int purchase(String item) {
		// Resetting to RESULT_NONE first keeps a result left by an earlier purchase from passing
		// for this one. An answer that sets nothing comes back as RESULT_NONE, as Unicom code 5
		// does in resultCodesOfBothCarriers.
		GLOFTHelper.purchaseResult = GLOFTHelper.RESULT_NONE;
		InAppBilling.buyItem(item);
		// Running the main looper's pending tasks delivers the carrier's answer before the result
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		return GLOFTHelper.purchaseResult;
	}

	@Test
	public void initReadsShopFromGameServer() throws Exception {
		// An empty text matches any request, so this is the first request sent to the shop host.
		assertEquals("GET /shop.xml", find("shop.billing-host.example", ""));
		assertEquals("Stones", InAppBilling.billingData.getItemAttribute("10057", "name"));
	}

	// an item priced in RMB, paid: its trade is recorded and its tracking sent
	private void paidAndTracked() throws InterruptedException {
		// this item's own tracking, by its sign: an earlier test's may still come late
		String sign = AModelActivity.md5("10059_12\u5143" + CnTrackingHelper.md5Salt);
		String tracking = find("track.billing-host.example", "sign=" + sign);
		// The shop's url_stat template has %s slots for imei, ggi and sign and an empty channel.
		// The sent URL must carry channel=33, the ggi text shown, this sign, and the contentId
		// header 10059.
		assertTrue(tracking, tracking.matches("GET /t\\?imei=.*&ggi=YOUR_GAME_ID&channel=33&sign=" + sign + " 10059"));
		// A paid trade also sends a shopTrade event to the analytics host.
		assertNotNull(find("upload.analytics-host.example", "event=shopTrade"));
	}

	@Test
	public void purchaseOnChinaMobileSimFailsUnlessPaid() throws Exception {
		setSim("46000");
		// The first purchase, made before any order code is set, must fail. Setting order code
		// 1001 makes the next one succeed.
		assertEquals(GLOFTHelper.RESULT_FAIL, purchase("10059"));
		SMSPurchase.setNextOrderCode(1001);
		assertEquals(GLOFTHelper.RESULT_SUCCESS, purchase("10059"));
		paidAndTracked();
	}

	@Test
	public void purchaseOnUnicomSimFailsUnlessPaid() throws Exception {
		setSim("46001");
		assertEquals(GLOFTHelper.RESULT_FAIL, purchase("10059"));
		// Each toast is compared with a string resource by id: one id for the failed purchase,
		// another for the paid one.
		assertEquals(Game.getActivityContext().getString(0x7f060294), ShadowToast.getTextOfLatestToast());
		Utils.setNextPayCode(9);
		assertEquals(GLOFTHelper.RESULT_SUCCESS, purchase("10059"));
		assertEquals(Game.getActivityContext().getString(0x7f060293), ShadowToast.getTextOfLatestToast());
		paidAndTracked();
	}

	@Test
	public void trackingIsSentOnlyOnline() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) Game.getActivityContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// run() is called directly, so the send happens on the test thread while no network is
		// active.
		new HttpHeaderTask("http://track.billing-host.example/offline", "10057", "6").run();
		shadowOf(cm).setActiveNetworkInfo(online);
		new HttpHeaderTask("http://track.billing-host.example/online", "10057", "6").run();
		// the first (and only) request is the one sent online
		assertEquals("GET /online 10057", find("track.billing-host.example", ""));
	}

	@Test
	public void resultCodesOfBothCarriers() throws Exception {
		setSim("46000");
		// Each pair is {order code, expected result}: 1214 succeeds and 1201 cancels.
		int[][] mm = { { 1214, GLOFTHelper.RESULT_SUCCESS }, { 1201, GLOFTHelper.RESULT_CANCEL } };
		for (int[] c : mm) {
			SMSPurchase.setNextOrderCode(c[0]);
			assertEquals("MM " + c[0], c[1], purchase("10057"));
		}
		setSim("46001");
		// Unicom pay code 3 cancels. Code 5 leaves purchaseResult at RESULT_NONE, the value
		// purchase() set before buying.
		int[][] unicom = { { 3, GLOFTHelper.RESULT_CANCEL }, { 5, GLOFTHelper.RESULT_NONE } };
		for (int[] c : unicom) {
			Utils.setNextPayCode(c[0]);
			assertEquals("Unicom " + c[0], c[1], purchase("10057"));
		}
	}

	@Test
	public void shopKeepsTheGamesItems() throws Exception {
		AServerInfo shop = InAppBilling.billingData;
		// Content 10058 has no billing_list in SHOP and comes back without a name. Item 10057's
		// tracking_uid is "x" in the XML but must end in ".android_spiritstones1", so the game
		// supplies its own value.
		assertNull(shop.getItemAttribute("10058", "name"));
		assertEquals("Gems", shop.getItemAttribute("10059", "name"));
		assertTrue(shop.getItemAttribute("10057", "tracking_uid").endsWith(".android_spiritstones1"));
	}
}
