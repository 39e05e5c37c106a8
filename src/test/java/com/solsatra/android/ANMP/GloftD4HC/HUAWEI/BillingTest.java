package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import com.sun.net.httpserver.HttpServer;
import com.unicom.dcLoader.Utils;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
			+ "<billing type=\"chukong\"><price>12RMB</price></billing></billing_list></content>"
			+ "</content_list></shop>";

	static final class Request {
		String host, line, contentId, price, body;
	}

	private HttpServer server;
	private final List<Request> requests = new CopyOnWriteArrayList<Request>();

	@Before
	public void setUp() throws Exception {
		// port 80 may be held a while by another test run on this machine
		for (int i = 0; server == null; i++) {
			try {
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			} catch (java.net.BindException e) {
				if (i == 600)
					throw e;
				Thread.sleep(100);
			}
		}
		server.createContext("/", ex -> {
			Request r = new Request();
			r.host = ex.getRequestHeaders().getFirst("Host").replace(":80", "");
			r.line = ex.getRequestMethod() + " " + ex.getRequestURI();
			r.contentId = ex.getRequestHeaders().getFirst("contentId");
			r.price = ex.getRequestHeaders().getFirst("price");
			r.body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
			requests.add(r);
			byte[] out = r.host.startsWith("shop.") ? SHOP.getBytes("UTF-8") : new byte[0];
			ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		GraphicChooser.rendererReady = true;
		Robolectric.buildActivity(Game.class).setup();
		Game.initInAppBilling();
		InAppBilling.currentItemId = "10057";
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	// the first request to this host holding this text, waiting up to 10 s for it
	private Request find(String host, String text) throws InterruptedException {
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Request r : requests)
				if (r.host.equals(host) && (r.line + r.body).contains(text))
					return r;
		return null;
	}

	private static void setSim(String operator) {
		TelephonyManager tm = (TelephonyManager) Game.getActivityContext().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator(operator);
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
	}

	// a purchase as the game starts it, with the carrier's answer delivered on the main thread
	private static int purchase() {
		GLOFTHelper.GetInstance().purchase();
		shadowOf(Looper.getMainLooper()).idle();
		return GLOFTHelper.purchaseResult;
	}

	@Test
	public void initReadsShopFromGameServer() throws Exception {
		assertEquals("GET /shop.xml", find("shop.billing-host.example", "").line);
		assertSame(InAppBilling.billingData, InAppBilling.billingInfo);
		assertSame(InAppBilling.billingData, GLOFTHelper.GetInstance().serverInfo);
		assertEquals("Stones", InAppBilling.billingData.getItemAttribute("10057", "name"));
	}

	@Test
	public void purchaseOnChinaMobileSimFailsUnlessPaid() throws Exception {
		setSim("46000");
		assertEquals(GLOFTHelper.RESULT_FAIL, purchase());
		SMSPurchase.setNextOrderCode(1001);
		assertEquals(GLOFTHelper.RESULT_SUCCESS, purchase());
		// the paid order is tracked, its trade recorded
		Request tracking = find("track.billing-host.example", "");
		String sign = AModelActivity.md5("10057_6" + CnTrackingHelper.md5Salt);
		assertTrue(tracking.line, tracking.line.matches("GET /t\\?imei=.*&ggi=YOUR_GAME_ID&channel=33&sign=" + sign));
		assertEquals("10057 6", tracking.contentId + " " + tracking.price);
		assertNotNull(find("upload.analytics-host.example", "event=shopTrade"));
	}

	@Test
	public void purchaseOnUnicomSimFailsUnlessPaid() throws Exception {
		setSim("46001");
		assertEquals(GLOFTHelper.RESULT_FAIL, purchase());
		assertEquals(Game.getActivityContext().getString(0x7f060294), ShadowToast.getTextOfLatestToast());
		Utils.setNextPayCode(9);
		assertEquals(GLOFTHelper.RESULT_SUCCESS, purchase());
		assertEquals(Game.getActivityContext().getString(0x7f060293), ShadowToast.getTextOfLatestToast());
		Request tracking = find("track.billing-host.example", "");
		assertEquals("10057 6", tracking.contentId + " " + tracking.price);
	}

	@Test
	public void trackingIsSentOnlyOnline() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) Game.getActivityContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		new HttpHeaderTask("http://track.billing-host.example/offline", "10057", "6").run();
		shadowOf(cm).setActiveNetworkInfo(online);
		new HttpHeaderTask("http://track.billing-host.example/online", "10057", "6").run();
		// the first (and only) request is the one sent online
		assertEquals("GET /online", find("track.billing-host.example", "").line);
	}

	@Test
	public void simOperatorChoosesCarrierRoute() throws Exception {
		// China Mobile's three codes go to the MM order (no toast), Unicom's to Unicom pay (toast)
		for (String operator : new String[] { "46000", "46002", "46007", "46001" }) {
			setSim(operator);
			ShadowToast.reset();
			assertEquals(operator, GLOFTHelper.RESULT_FAIL, purchase());
			assertEquals(operator, operator.equals("46001") ? 1 : 0, ShadowToast.shownToastCount());
		}
	}

	@Test
	public void resultCodesOfBothCarriers() throws Exception {
		InAppBilling.billingData.setBillingMethod("chukong");
		int[][] mm = { { 1001, GLOFTHelper.RESULT_SUCCESS }, { 1214, GLOFTHelper.RESULT_SUCCESS },
				{ 1201, GLOFTHelper.RESULT_CANCEL }, { 1200, GLOFTHelper.RESULT_FAIL } };
		for (int[] c : mm) {
			GLOFTHelper.purchaseResult = GLOFTHelper.RESULT_NONE;
			new BillingCallback("10057", "Stones", "6").onBillingFinish(c[0], new HashMap());
			assertEquals("MM " + c[0], c[1], GLOFTHelper.purchaseResult);
		}
		int[][] unicom = { { 9, GLOFTHelper.RESULT_SUCCESS }, { 2, GLOFTHelper.RESULT_FAIL },
				{ 3, GLOFTHelper.RESULT_CANCEL }, { 5, GLOFTHelper.RESULT_NONE } };
		for (int[] c : unicom) {
			GLOFTHelper.purchaseResult = GLOFTHelper.RESULT_NONE;
			new PayResultListener(Game.getActivityContext(), "10057", "Stones", "6").PayResult("o", c[0], "");
			assertEquals("Unicom " + c[0], c[1], GLOFTHelper.purchaseResult);
		}
	}

	@Test
	public void shopKeepsTheGamesItems() throws Exception {
		AServerInfo shop = InAppBilling.billingData;
		assertNull(shop.getItemAttribute("10058", "name"));
		assertEquals("Gems", shop.getItemAttribute("10059", "name"));
		assertTrue(shop.getItemAttribute("10057", "tracking_uid").endsWith(".android_spiritstones1"));
		shop.setBillingMethod("chukong");
		// the stat URL is the tracking URL, apart from the check URL
		assertTrue(shop.getTrackingUrl().startsWith("http://track.billing-host.example/t?"));
		InAppBilling.currentItemId = "10059";
		assertEquals("12\u5143", shop.getPrice());
	}
}
