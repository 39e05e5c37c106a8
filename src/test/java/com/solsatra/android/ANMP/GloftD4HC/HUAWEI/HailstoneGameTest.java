/*
 * Runs the game with the SDK's uploads going to a local HTTP server that answers with an empty
 * body unless a test sets another answer. Each test reads uploads in arrival order through
 * server.next() and parses their JSON. Flurry's recorded session and events are checked alongside.
 * The redeem tests open the dialog the game starts, type a code and click. They then wait for the
 * SDK's threads and the main looper before checking the toast and the engine's record.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.flurry.android.FlurryAgent;
import com.jalvatia.hailstone.HailstoneSdk;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.pluginx.PluginxRedeem;

import enginestub.EngineCalls;

import java.util.Map;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HailstoneGameTest {
	private LocalServer server;
	private ActivityController<Game> game;

	@Before
	public void startGame() throws Exception {
		// SDK state and Flurry's record are reset before the game starts, so each test's first
		// upload is the start-session record sent at launch.
		HailstoneSdk.resetSdk();
		server = LocalServer.http();
		server.answer = r -> new byte[0];
		FlurryAgent.clear();
		game = RunningGame.start();
	}

	@After
	public void stop() throws Exception {
		// SDK threads are awaited before the server stops, so uploads still running finish against
		// a live server.
		HailstoneSdk.awaitSdkThreads();
		server.stop();
	}

	/**
	 * Returns only the msg field of the next upload, the colon-separated record the tests compare.
	 */
	private String record() throws Exception {
		return new JSONObject(new String(server.next().body, "UTF-8")).getString("msg");
	}

	@Test
	public void hailstoneSessionAndFlurryLastAsLongAsGame() throws Exception {
		JSONObject upload = new JSONObject(new String(server.next().body, "UTF-8"));
		assertEquals("d4hc1001 0000", upload.getString("game") + " " + upload.getString("server"));
		String msg = upload.getString("msg");
		assertTrue(msg, msg.startsWith("event=startSession:") && msg.contains(":canal=1:gameName=D4HC:"));
		assertTrue(FlurryAgent.inSession());
		game.pause().stop().destroy();
		assertFalse(FlurryAgent.inSession());
	}

	@Test
	public void playerLoginAndLogoutAreReported() throws Exception {
		// Drops the start-session record sent at launch.
		record();
		Game.SetPlayerInfo("p1", 5, 2);
		String login = record();
		assertTrue(login, login.endsWith(":charName=p1:charId=p1:gender=p1:level=5"));
		Game.ExitPlayerInfo("p1", 5, 2);
		TreeSet<String> logout = new TreeSet<String>();
		// The two logout records go into a TreeSet so their arrival order does not matter. Each
		// record has the text between its event name and ":canal=" cut out, so only the rest is
		// compared.
		for (String msg : new String[] { record(), record() })
			logout.add(msg.substring(0, msg.indexOf(':')) + msg.substring(msg.indexOf(":canal=")));
		FlurryAgent.Event event = FlurryAgent.events().get(0);
		Map<String, String> p = event.params;
		// The role-logout duration must equal the onlineTime reported in the Flurry event.
		assertEquals("[event=customEvent:canal=1:contentId=p1:contentType=p1:reward=p1:currency=type|gem:extraData=name|宝石,number|2,"
				+ " event=roleLogout:canal=1:charName=p1:charId=p1:gender=p1:level=5:duration=" + p.get("onlineTime") + "]",
				logout.toString());
		// The Flurry playerLogin event carries the device MAC address as account name, then the
		// player's name, level and third argument. Its onlineTime is endTime minus startTime.
		assertEquals("playerLogin " + Device.getMacAddress() + " p1 5 2", event.id + " " + p.get("accountName") + " "
				+ p.get("roleName") + " " + p.get("level") + " " + p.get("genNum"));
		assertEquals(Long.parseLong(p.get("endTime")) - Long.parseLong(p.get("startTime")), Long.parseLong(p.get("onlineTime")));
	}

	private PluginxRedeem openRedeem() {
		Game.openRedeem();
		// The redeem screen is started from the application, so the intent is read from the
		// application's shadow rather than the game's.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(PluginxRedeem.class, started).setup().get();
	}

	private void redeem(PluginxRedeem dialog, String code) throws Exception {
		((EditText) dialog.findViewById(R.id.hi_pay_code_input)).setText(code);
		dialog.findViewById(R.id.hi_pay_redeem_button).performClick();
		// The request runs on SDK threads and its result is posted back to the main thread, so
		// both are drained before the caller checks toasts or finishing.
		HailstoneSdk.awaitSdkThreads();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void redeemDialogPaysTheEngineAndCloses() throws Exception {
		PluginxRedeem dialog = openRedeem();
		// Only hosts starting with redeem get the signed reply. The code padded with spaces still
		// redeems.
		server.answer = r -> r.host.startsWith("redeem") ? HailstoneSdk.signedReply(r, "13") : new byte[0];
		redeem(dialog, " ABC12 ");
		assertTrue(EngineCalls.all().contains("Game.nativeOnRedeemDone(900)"));
		assertEquals("Code redeemed: 900 added.", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void redeemDialogShowsErrorsAndStaysOpen() throws Exception {
		PluginxRedeem dialog = openRedeem();
		// An empty code is refused with a toast.
		redeem(dialog, "");
		assertEquals("Please enter a valid code.", ShadowToast.getTextOfLatestToast());

		server.answer = r -> HailstoneSdk.reply("error", "no code exist or out of date", "");
		redeem(dialog, "OLD1");
		assertEquals("This code does not exist or has expired.", ShadowToast.getTextOfLatestToast());

		// With the SDK's network flag off, the request reports no connection. After all three
		// failures the dialog is still open and the engine is never paid.
		HailstoneSdk.setNetwork(false);
		redeem(dialog, "OLD2");
		assertEquals("No network connection.", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isFinishing());
		assertFalse(EngineCalls.all().toString().contains("nativeOnRedeemDone"));

		dialog.findViewById(R.id.hi_pay_cancel_button).performClick();
		// Cancel is the only path here that closes the dialog.
		assertTrue(dialog.isFinishing());
	}
}
