/*
 * Drives the game's own in-app billing under Robolectric. The engine's buy starts
 * InAppBillingActivity, whose layouts, dialogs and SMS are worked through the shadows. A
 * LocalServer answers as the shop and the billing server, and a second one answers over TLS as the
 * restore service. The answer method routes each request by host: the shop host gets SHOP, the
 * xplayer host gets the next string queued in answers, and any other host gets an empty body.
 * Tests queue answers before the step that asks for them, run the main looper through waitFor, and
 * read GLOFTHelper.purchaseResult, which each dialog's OK sets.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.Game;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.LocalServer;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.RunningGame;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.XPlayer;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AModelActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * The game's own billing (screens, dialogs, SMS route, restore) against the game's servers, which
 * answer from this machine: the shop and the billing server (XPlayer) on port 80, the restore
 * service over TLS on 443.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnBillingTest {
	/**
	 * Holds the price 6 and an escaped price template that renders as 6 yuan. Because the block
	 * ends with </billing>, it closes each billing entry in SHOP.
	 */
	static final String BILLING = "<price>6</price><price_template>&lt;currency&gt;&lt;price&gt; yuan</price_template></billing>";
	/**
	 * The catalogue sells one item, 10057 named Stones, by three routes: sms, cc and wap_other,
	 * and the wap_other route has its order page on the billing host. Item 10058 is not listed,
	 * and screensEndOnErrors relies on that.
	 */
	static final String SHOP = "<shop><shop_info></shop_info><content_list><content id=\"10057\" type=\"c\">"
			+ "<attribute name=\"name\">Stones</attribute><attribute name=\"detail\">100 stones</attribute><billing_list>"
			+ "<billing type=\"sms\">" + BILLING + "<billing type=\"cc\">" + BILLING + "<billing type=\"wap_other\">"
			+ "<url_order>http://wap.billing-host.example/pay</url_order>" + BILLING + "</billing_list></content></content_list></shop>";
	/**
	 * These are the values that the screen's currentLayout takes at each step; the tests compare
	 * them as they stand.
	 */
	static final int CONFIRM = 2130903075, EMAIL = 2130903070, EMAIL_AGAIN = 2130903072, CARD = 2130903073, REGISTERED = 2130903076, DETAIL = 2130903078, WAP = 2130903079;

	private LocalServer server;
	/** The billing server's next answers; "" holds the answer back until the test ends, none is a 404. */
	private final ConcurrentLinkedDeque<String> answers = new ConcurrentLinkedDeque<String>();
	/**
	 * Counted down in tearDown. A held-back answer blocks its server thread on this latch, so the
	 * game's request stays open until the test ends.
	 */
	private final CountDownLatch ended = new CountDownLatch(1);
	private Game game;
	private GLOFTHelper helper;
	private Intent started;

	@Before
	public void setUp() throws Exception {
		server = LocalServer.http();
		server.answer = this::answer;
		game = RunningGame.start().get();
		Game.initInAppBilling();
		helper = GLOFTHelper.GetInstance();
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	@After
	public void tearDown() {
		ended.countDown();
		server.stop();
	}

	private byte[] answer(LocalServer.Request request) {
		// When the queue is empty, poll gives null, and the server turns null into a 404. A host
		// that is neither shop nor xplayer gets an empty answer with status 200.
		String body = request.host.startsWith("shop.") ? SHOP : request.host.startsWith("xplayer.") ? answers.poll() : "";
		// Only xplayer answers are held back, so an empty body for another host is sent at once.
		if ("".equals(body) && request.host.startsWith("xplayer.")) {
			try {
				ended.await();
			} catch (InterruptedException e) {
			}
		}
		return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
	}

	private void waitFor(BooleanSupplier done) throws InterruptedException {
		// Runs the main looper every 20 ms until the condition holds, and fails after 30 s. Work
		// that billing threads post to the UI thread runs only in these idles.
		for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private String request(String start) throws InterruptedException {
		waitFor(() -> server.requests.stream().anyMatch(r -> r.toString().startsWith(start)));
		// Gives the first logged request, as host plus path and query, that starts with the given
		// text, once such a request has come.
		return server.requests.stream().filter(r -> r.toString().startsWith(start)).findFirst().get().toString();
	}

	/** The engine buys an item: on this SIM the game's own screens start. */
	private void buy(String item) {
		InAppBilling.buyItem(item);
		// Runs what buyItem posted to the main looper, which starts the screens.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screens Game started (request 200), brought up as the host does. */
	private InAppBillingActivity screen() {
		// Game started the screens for a result. The intent is kept so that closed() can hand the
		// result back for it.
		started = shadowOf(game).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(InAppBillingActivity.class, started).setup().get();
	}

	/** The screens are closed: the host gives Game their result. */
	private void closed() {
		shadowOf(game).receiveResult(started, Activity.RESULT_OK, null);
	}

	/** The confirmation's other methods: the card route asks the player's email first. */
	private InAppBillingActivity cardRoute() throws InterruptedException {
		buy("10057");
		InAppBillingActivity screen = screen();
		// Opens the other-methods dialog, whose entries carry their billing type as a view tag.
		// The tag cc picks the card route.
		screen.findViewById(2131493240).performClick();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).findViewWithTag("cc").performClick();
		waitFor(() -> screen.currentLayout == EMAIL);
		return screen;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static AlertDialog click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Presses a button on the newest alert dialog, then runs the looper so any work the button
		// posted is done before the caller checks.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	private void pay(int result) throws InterruptedException {
		waitFor(() -> shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() != null);
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		// The address and text joined must read 0 10057 SUB1. SUB1 comes from the sub id answer
		// each test queues.
		assertEquals("0 10057 SUB1", sms.getDestinationAddress() + " " + sms.getText());
		// the radio's report
		game.getApplicationContext().sendOrderedBroadcast(shadowOf(sms.getSentIntent()).getSavedIntent(), null, null, null, result, null, null);
	}

	/** The SMS route ends on the failure dialog, whose OK fails the purchase. */
	private void failureDialog() throws InterruptedException {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(game.getString(2131099999), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(GLOFTHelper.RESULT_FAIL, GLOFTHelper.purchaseResult);
		// Reset so that the next wait for a showing dialog does not find this one again.
		ShadowAlertDialog.reset();
	}

	@Test
	public void otherSimOpensTheScreensAtTheConfirmation() {
		buy("10057");
		InAppBillingActivity screen = screen();
		assertEquals(CONFIRM, screen.currentLayout);
		// The confirmation shows the item name and price from SHOP.
		assertEquals("Stones for 6", text(screen, 2131493184));
		assertEquals(screen.getString(2131099975) + " " + screen.getString(2131099976) + " " + screen.getString(2131099977), text(screen, 2131493177));
		// The detail page shows the item's detail attribute.
		screen.findViewById(2131493241).performClick();
		assertEquals("100 stones", text(screen, 2131493254));
		// back from the detail page to the layout before it
		screen.findViewById(2131493256).performClick();
		assertEquals(CONFIRM, screen.currentLayout);
		// On this button's dialog, OK cancels the purchase and finishes the screen.
		screen.findViewById(2131493242).performClick();
		assertEquals(screen.getString(2131100012), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(GLOFTHelper.RESULT_CANCEL, GLOFTHelper.purchaseResult);
		assertTrue(screen.isFinishing());
	}

	/** The player types an address and is done: the billing server checks it. */
	private void check(InAppBillingActivity screen, String address, String answer) throws InterruptedException {
		// Queued before the address is sent, so the email check takes this answer.
		answers.add(answer);
		// Cleared so that the check found next is the one for this address.
		server.requests.clear();
		EditText email = (EditText) screen.findViewById(2131493188);
		email.setText(address);
		// Done on the keyboard sends the email_exist check with the address URL-encoded, so @
		// becomes %40.
		email.onEditorAction(EditorInfo.IME_ACTION_DONE);
		String check = request("xplayer.billing-host.example/xplayer?action=email_exist&");
		assertTrue(check, check.endsWith("&email=" + address.replace("@", "%40")));
	}

	@Test
	public void rejectedEmailIsAskedAgainBeforeTheCardForm() throws Exception {
		InAppBillingActivity screen = cardRoute();
		ImageView icon = (ImageView) screen.findViewById(2131493189);
		// Answer 2 rejects the address, and the icon shows the rejected mark.
		check(screen, "bob@mail", "2");
		waitFor(() -> icon.getVisibility() == View.VISIBLE && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.iab_email_rejected);
		screen.findViewById(2131493216).performClick();
		assertEquals(EMAIL_AGAIN, screen.currentLayout);
		assertEquals("bob@mail", text(screen, 2131493188));
		// entered again and accepted
		check(screen, "ann@mail.example", "0");
		ImageView again = (ImageView) screen.findViewById(2131493189);
		waitFor(() -> again.getVisibility() == View.VISIBLE && shadowOf(again.getDrawable()).getCreatedFromResId() == 2130837607);
		screen.findViewById(2131493216).performClick();
		click(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> screen.currentLayout == CARD);
		assertEquals("ann@mail.example", text(screen, 2131493188));
	}

	@Test
	public void registeredEmailPaysWithACardFromTheList() throws Exception {
		InAppBillingActivity screen = cardRoute();
		View form = screen.findViewById(2131493188);
		// Answer 1 marks the address as registered.
		check(screen, "ann@mail.example", "1");
		// the form comes again, keeping the address; its buy tells that the address is known
		waitFor(() -> screen.findViewById(2131493188) != form);
		assertEquals("ann@mail.example", text(screen, 2131493188));
		screen.findViewById(2131493216).performClick();
		assertEquals(REGISTERED, screen.currentLayout);
		assertEquals(screen.getString(2131099992), text(screen, 2131493181));
		screen.findViewById(2131493245).performClick();
		// A payment type is stored just before the choice, so the check below shows that picking a
		// card from the list removes it.
		game.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().putInt("payment_type", 0).commit();
		// Picks the third entry of the list dialog; its OK follows.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(!game.getSharedPreferences("billing", Context.MODE_PRIVATE).contains("payment_type"));
		waitFor(() -> screen.currentLayout == CARD);
		assertEquals("ann@mail.example", text(screen, 2131493188));
		fillCard(screen, "4111111111111111");
		// A first line of 0 and result value 0 make the card payment succeed and finish the
		// screen.
		answers.add("0\n" + XPlayer.GetResultValue(0));
		screen.findViewById(2131493230).performClick();
		waitFor(screen::isFinishing);
		assertEquals(GLOFTHelper.RESULT_SUCCESS, GLOFTHelper.purchaseResult);
	}

	private static void fillCard(Activity screen, String number) {
		// The values follow the order of CardPaymentTask.FIELDS: email, number, code, month, year.
		// The paying request lists them in the same order.
		String[] values = { "ann@mail.example", number, "123", "12", "2030" };
		for (int i = 0; i < values.length; i++)
			((EditText) screen.findViewById(CardPaymentTask.FIELDS[i])).setText(values[i]);
	}

	@Test
	public void cardFormPaysOrMarksTheRefusedField() throws Exception {
		InAppBillingActivity screen = cardRoute();
		// the email form's buy, then connect: the card form
		screen.findViewById(2131493216).performClick();
		click(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> screen.currentLayout == CARD);
		assertEquals("Stones", text(screen, 2131493168));
		int[] labels = { 2131493187, 2131493191, 2131493198, 2131493206, 2131493211 };
		// Each case gives a refusal code and which labels turn red, one character per label in the
		// order of labels. For example, 100004 marks only the first label, and 200006 marks the
		// last two.
		String[][] cases = { { "100004", "10000" }, { "100003", "01000" }, { "100005", "00100" }, { "200006", "00011" } };
		for (String[] c : cases) {
			// The old pay button is kept. A different view after the answer shows that the form
			// was built again.
			View pay = screen.findViewById(2131493230);
			fillCard(screen, "4000000000000002");
			answers.add(c[0]);
			pay.performClick();
			// the form comes again with the refused field marked
			waitFor(() -> screen.findViewById(2131493230) != pay);
			for (int i = 0; i < labels.length; i++)
				assertEquals(c[0] + " " + i, c[1].charAt(i) == '1', ((TextView) screen.findViewById(labels[i])).getCurrentTextColor() == 0xffff0000);
		}
		// Cleared so that the card_purchase request found next is the paying one.
		server.requests.clear();
		fillCard(screen, "4111111111111111");
		answers.add("0\n" + XPlayer.GetResultValue(0));
		screen.findViewById(2131493230).performClick();
		waitFor(screen::isFinishing);
		assertEquals(GLOFTHelper.RESULT_SUCCESS, GLOFTHelper.purchaseResult);
		String pay = request("xplayer.billing-host.example/xplayer?action=card_purchase&");
		// The paying request carries the item and each card field in order, with @ encoded.
		assertTrue(pay, pay.endsWith("&item=10057&email=ann%40mail.example&card=4111111111111111&code=123&month=12&year=2030"));
	}

	@Test
	public void screensEndOnErrors() throws Exception {
		// an item the server does not sell
		buy("10058");
		failed(screen());
		// the card form's payment gets no answer
		buy("10057");
		// The confirmation started by this buy is taken and dropped. purchaseSecondary then starts
		// the screens again for the card route.
		shadowOf(game).getNextStartedActivityForResult();
		helper.purchaseSecondary("10057");
		InAppBillingActivity screen = screen();
		// No answer is queued, so the server gives a 404 for the payment, and the screen shows its
		// error dialog.
		screen.findViewById(2131493230).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		failed(screen);
		// the billing web page does not load
		helper.purchaseWap();
		screen = screen();
		// A load error on the order page also ends in the error dialog.
		shadowOf(screen.webView).getWebViewClient().onReceivedError(screen.webView, -2, "", "http://wap.billing-host.example/pay");
		failed(screen);
	}

	/** The screen's error dialog: its OK fails the purchase and closes the screen. */
	private void failed(InAppBillingActivity screen) {
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(screen.getString(2131100007), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Cleared first, so the FAIL checked after the OK comes from this dialog and not an
		// earlier one.
		GLOFTHelper.purchaseResult = GLOFTHelper.RESULT_NONE;
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(GLOFTHelper.RESULT_FAIL, GLOFTHelper.purchaseResult);
		assertTrue(screen.isFinishing());
		ShadowAlertDialog.reset();
		// Hands the result to Game, as the host does, before the next case starts new screens.
		closed();
	}

	@Test
	public void wapPageChosenAmongMethodsPaysWhenItSaysSo() throws Exception {
		buy("10057");
		InAppBillingActivity screen = screen();
		screen.findViewById(2131493240).performClick();
		ViewGroup methods = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		View buy = screen.findViewById(2131493238);
		// Choosing wap_other rebuilds the layout, which a new buy button shows.
		methods.findViewWithTag("wap_other").performClick();
		waitFor(() -> screen.findViewById(2131493238) != buy);
		assertEquals("wap_other", helper.serverInfo.getBillingType());
		screen.findViewById(2131493238).performClick();
		// Confirming shows the item and its price; after that, the WAP layout loads the order
		// page.
		assertEquals("Stones for 6", shadowOf(click(DialogInterface.BUTTON_POSITIVE)).getMessage());
		waitFor(() -> screen.currentLayout == WAP);
		WebView web = screen.webView;
		String imei = Device.getIMEI();
		// The order address carries the game id, the item, an md5 check over those values joined
		// by _ with a fixed suffix, and the device serial. Only when there is no IMEI is imei=null
		// also added.
		String query = "?ggi=53759&gliveid=null&contentid=10057" + (imei == null ? "&imei=null" : "") + "&verify="
				+ AModelActivity.md5("53759_null_10057_" + imei + "_solsatra") + "&d=" + android.os.Build.SERIAL;
		assertEquals("http://wap.billing-host.example/pay" + query, shadowOf(web).getLastLoadedUrl());
		// the page goes on to its result
		web.loadUrl("http://wap.billing-host.example/pay/end?result=successful&id=10057");
		shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
		assertEquals(screen.getString(R.string.iab_wap_finished), shadowOf(click(DialogInterface.BUTTON_POSITIVE)).getMessage());
		assertEquals(GLOFTHelper.RESULT_SUCCESS, GLOFTHelper.purchaseResult);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wapPageFailsOnItsErrorMarks() {
		buy("10057");
		shadowOf(game).getNextStartedActivityForResult();
		// An error mark at the end of the query and one after other parameters both fail the
		// purchase. The earlier page without a mark, step=2, shows no dialog.
		for (String end : new String[] { "/pay?error=1", "/pay?id=1&error=2" }) {
			helper.purchaseWap();
			InAppBillingActivity screen = screen();
			WebView web = screen.webView;
			web.loadUrl("http://wap.billing-host.example/pay?step=2");
			shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			web.loadUrl("http://wap.billing-host.example" + end);
			shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
			click(DialogInterface.BUTTON_POSITIVE);
			assertEquals(end, GLOFTHelper.RESULT_FAIL, GLOFTHelper.purchaseResult);
			ShadowAlertDialog.reset();
			// Gives Game the screen's result before the next round starts new screens.
			closed();
		}
	}

	@Test
	public void dialogsOfEachFailureType() {
		// a purchase on the game's own route
		buy("10057");
		shadowOf(game).getNextStartedActivityForResult();
		// type, message, result of its OK
		Object[][] types = { { 1, 2131100026, GLOFTHelper.RESULT_FAIL }, { 2, "Stones for 6 could not be bought.", GLOFTHelper.RESULT_FAIL },
				{ 4, 2131100001, GLOFTHelper.RESULT_FAIL }, { 5, 2131099999, GLOFTHelper.RESULT_FAIL }, { 6, 2131100003, GLOFTHelper.RESULT_CANCEL },
				{ 7, "Stones for 6", GLOFTHelper.RESULT_FAIL }, { 9, 2131100012, GLOFTHelper.RESULT_CANCEL } };
		for (Object[] t : types) {
			// Reset before each type, so the result checked is the one set by that type's OK.
			GLOFTHelper.purchaseResult = GLOFTHelper.RESULT_NONE;
			helper.onFailure((Integer) t[0], "10057");
			shadowOf(Looper.getMainLooper()).idle();
			String message = t[1] instanceof String ? (String) t[1] : game.getString((Integer) t[1]);
			assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			click(DialogInterface.BUTTON_POSITIVE);
			assertEquals("type " + t[0], t[2], GLOFTHelper.purchaseResult);
		}
		// a failed purchase may be retried
		helper.onFailure(5, "10057");
		shadowOf(Looper.getMainLooper()).idle();
		// On type 5's dialog, the negative button retries, and the screens start again at the
		// confirmation layout.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(CONFIRM, shadowOf(game).getNextStartedActivityForResult().intent.getIntExtra("layout", 0));
		// the price
		new DialogShowTask(helper, "10057", 10).run();
		Dialog price = ShadowDialog.getLatestDialog();
		ViewGroup notice = (ViewGroup) ((ViewGroup) price.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("6 yuan", ((TextView) notice.getChildAt(0)).getText().toString());
		notice.getChildAt(1).performClick();
		assertTrue(!price.isShowing());
		// types 3 and 8 show none
		ShadowAlertDialog.reset();
		new DialogShowTask(helper, "10057", 3).run();
		new DialogShowTask(helper, "10057", 8).run();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void smsRouteBuysThroughTheBillingServer() throws Exception {
		// Answers are taken in order: the sub id request gets SUB1, then the confirm gets result
		// value 0.
		answers.add("0\nSUB1");
		answers.add("0\n" + XPlayer.GetResultValue(0));
		buy("10057");
		InAppBillingActivity screen = screen();
		// Buy and OK send the SMS. Its OK report leads to purchase_confirm with the transaction
		// and sub id, and to app_subid with the transaction.
		screen.findViewById(2131493238).performClick();
		click(DialogInterface.BUTTON_POSITIVE);
		pay(Activity.RESULT_OK);
		String confirm = request("xplayer.billing-host.example/xplayer?action=purchase_confirm&");
		assertTrue(confirm, confirm.endsWith("&transaction=" + InAppBilling.transactionId + "&subid=SUB1"));
		assertTrue(request("xplayer.billing-host.example/xplayer?action=app_subid&").endsWith("&transaction=" + InAppBilling.transactionId));
		// On success, payment type 0 is stored in the billing preferences, so the wait ends only
		// after that write.
		waitFor(() -> game.getSharedPreferences("billing", Context.MODE_PRIVATE).getInt("payment_type", -1) == 0);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void smsRouteEndsOnEachFailure() throws Exception {
		buy("10057");
		shadowOf(game).getNextStartedActivityForResult();
		// three sub id requests refused
		answers.add("1");
		answers.add("1");
		answers.add("1");
		// The three queued refusals answer the sub id requests, and the route ends in the failure
		// dialog.
		helper.purchasePrimary("10057");
		failureDialog();
		// the SMS is refused, then never reported
		answers.add("0\nSUB1");
		helper.purchasePrimary("10057");
		// The radio reports a generic failure for the SMS.
		pay(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		failureDialog();
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		answers.add("0\nSUB1");
		helper.purchasePrimary("10057");
		waitFor(() -> shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams() != null);
		// No report comes, so moving the looper's clock on by 60 s lets the route's wait run out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		failureDialog();
		// the confirm still pending after five answers, then not answered in time
		for (String confirm : new String[] { "2,2,2,2,2", "" }) {
			shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
			answers.add("0\nSUB1");
			// Splitting with limit -1 keeps empty items. So "2,2,2,2,2" queues five pending
			// answers with result value 2, and "" queues one held-back answer.
			for (String a : confirm.split(",", -1))
				answers.add(a.isEmpty() ? "" : "0\n" + XPlayer.GetResultValue(2));
			helper.purchasePrimary("10057");
			pay(Activity.RESULT_OK);
			failureDialog();
		}
	}

	@Test
	public void restoreAsksTheServiceOverTls() throws Exception {
		// Until stop, the TLS server's certificate is trusted by this JVM, so the game's HTTPS
		// call reaches it. Calling stop in finally puts the previous defaults back even when an
		// assertion fails.
		LocalServer tls = LocalServer.https();
		tls.answer = r -> "[10057,10059]".getBytes(StandardCharsets.UTF_8);
		try {
			buy("10057");
			// The buy also asks the restore service. The looper runs one second of its clock, and
			// find then waits up to 10 s for the request.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			String restore = tls.find("restore.billing-host.example/restore?");
			// The restore query carries the bought item and the device.
			assertTrue(restore, restore.contains("item=10057") && restore.contains("device="));
		} finally {
			tls.stop();
		}
	}
}
