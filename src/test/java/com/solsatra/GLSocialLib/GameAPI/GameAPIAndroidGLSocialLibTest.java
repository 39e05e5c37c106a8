/*
 * Drives the Play games and plus bridge through its static entry points, as the engine would,
 * while Game runs under Robolectric. Each test resets the bridge's statics and starts Game; answer
 * clears the recorded engine calls, runs one call and waits for the calls that start with the
 * answer prefix, demanding exactly one. screenAnswers takes the next activity the bridge started
 * for a result, checks its request code and feeds the result back: 1001 achievements, 1002
 * leaderboards, 1003 sign-in, 1004 shares, 1005 the +1 button.
 */
package com.solsatra.GLSocialLib.GameAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.RelativeLayout;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.Game;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.LocalServer;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.RunningGame;
import enginestub.EngineCalls;
import gmsstub.PlayAccount;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The Play games/plus bridge as the engine drives it through the running Game. */
@RunWith(RobolectricTestRunner.class)
public class GameAPIAndroidGLSocialLibTest {
	private static final String API = "GameAPIAndroidGLSocialLib.nativeGameAPI";
	private static final String COMPLETE = API + "Complete()";

	private ActivityController<Game> game;

	@Before
	public void startGame() {
		// the bridge's state as a new process has it
		GameAPIAndroidGLSocialLib.mHelper = null;
		GameAPIAndroidGLSocialLib.mAchievementManager = null;
		GameAPIAndroidGLSocialLib.mLeadearboardManager = null;
		AchievementManager.instance = null;
		LeadearboardManager.instance = null;
		GameAPIAndroidGLSocialLib.canViewOneButton = false;
		GameAPIAndroidGLSocialLib.sCallLoginOnResume = false;
		GameHelper.mToken = null;
		PlayAccount.reset();
		game = RunningGame.start();
	}

	private void signIn(boolean relogin) throws Exception {
		// Both clients must be requested before InitGameAPI; sign-in is complete when it answers
		// Complete().
		GameAPIAndroidGLSocialLib.SetRequestedClients(GameAPIAndroidGLSocialLib.CLIENT_GAMES | GameAPIAndroidGLSocialLib.CLIENT_PLUS);
		assertEquals(COMPLETE, answer(() -> GameAPIAndroidGLSocialLib.InitGameAPI(relogin)));
	}

	/** Runs an engine call and gives the bridge's one answer to it. */
	private static String answer(Runnable call) throws Exception {
		EngineCalls.clear();
		call.run();
		List<String> answers = RunningGame.await(API);
		// The failing message lists every answer, so a duplicate or missing answer shows.
		assertEquals(answers.toString(), 1, answers.size());
		return answers.get(0);
	}

	/** The screen the bridge started for a result, answered as the user left it. */
	private String screenAnswers(int requestCode, int resultCode) throws Exception {
		ShadowActivity shadow = shadowOf((Activity) game.get());
		IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return answer(() -> shadow.receiveResult(started.intent, resultCode, null));
	}

	private static String data(String answer) {
		// Strips the CompleteWithData( prefix and the , false, null) suffix; e.g.
		// CompleteWithData(1, false, null) gives 1.
		return answer.substring((API + "CompleteWithData(").length(), answer.length() - ", false, null)".length());
	}

	private void installGooglePlus() {
		PackageInfo plus = new PackageInfo();
		// With this package installed, PostToWall starts the share screen instead of failing with
		// Google+ application not found!.
		plus.packageName = "com.google.android.apps.plus";
		shadowOf(game.get().getPackageManager()).installPackage(plus);
	}

	@Test
	public void signInAndOut() throws Exception {
		// Starting Game has already made the bridge's native init call.
		assertTrue(EngineCalls.all().contains("GameAPIAndroidGLSocialLib.nativeInit()"));
		assertFalse(GameAPIAndroidGLSocialLib.IsLoggedIn());
		signIn(false);
		assertTrue(GameAPIAndroidGLSocialLib.IsLoggedIn());
		assertEquals(COMPLETE, answer(GameAPIAndroidGLSocialLib::DisconnectFromService));
		assertFalse(GameAPIAndroidGLSocialLib.IsLoggedIn());
		assertEquals(COMPLETE, answer(GameAPIAndroidGLSocialLib::ConnectToService));
		assertTrue(GameAPIAndroidGLSocialLib.IsLoggedIn());
	}

	@Test
	public void resumeReconnectsWithoutAnswering() throws Exception {
		signIn(true);
		EngineCalls.clear();
		// Pause drops the connection and resume reconnects through the main looper, so the user
		// stays logged out until the looper runs, and no answer goes to the engine.
		game.pause().resume();
		assertFalse(GameAPIAndroidGLSocialLib.IsLoggedIn());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(GameAPIAndroidGLSocialLib.IsLoggedIn());
		for (String call : EngineCalls.all())
			assertFalse(call, call.startsWith(API));
	}

	@Test
	public void achievements() throws Exception {
		signIn(false);
		// Each change is checked in PlayAccount, the account the bridge talks to.
		assertEquals(COMPLETE, answer(() -> GameAPIAndroidGLSocialLib.UnlockAchievement("first")));
		assertTrue(PlayAccount.isUnlocked("first"));
		assertEquals(COMPLETE, answer(() -> GameAPIAndroidGLSocialLib.IncrementAchievement("steps", 3)));
		assertEquals(3, PlayAccount.steps("steps"));
		GameAPIAndroidGLSocialLib.ShowAchievements();
		// Cancelling the achievements screen still answers Complete().
		assertEquals(COMPLETE, screenAnswers(1001, Activity.RESULT_CANCELED));
	}

	@Test
	public void leaderboards() throws Exception {
		signIn(false);
		assertEquals(COMPLETE, answer(() -> GameAPIAndroidGLSocialLib.SubmitScore("board", 42)));
		assertEquals(Long.valueOf(42), PlayAccount.bestScore("board"));
		GameAPIAndroidGLSocialLib.ShowLeadearboardWithId("board");
		// Both leaderboard screens use request code 1002.
		assertEquals(COMPLETE, screenAnswers(1002, Activity.RESULT_CANCELED));
		GameAPIAndroidGLSocialLib.ShowAllLeadearboards();
		assertEquals(COMPLETE, screenAnswers(1002, Activity.RESULT_CANCELED));
	}

	@Test
	public void playerAndFriends() throws Exception {
		PlayAccount.setImageUrl("http://img.example/me.png");
		PlayAccount.addFriend("2", "Ann", 1, "http://img.example/ann.png");
		PlayAccount.addFriend("3", "Bob", 0, null);
		signIn(false);
		// The signed-in player is named local with id 1, and its avatar is the image URL set
		// above.
		assertEquals(API + "CompleteWithData(local, false, null)", answer(GameAPIAndroidGLSocialLib::GetPlayerName));
		assertEquals(API + "CompleteWithData(1, false, null)", answer(GameAPIAndroidGLSocialLib::GetPlayerID));
		assertEquals(API + "CompleteWithData(http://img.example/me.png, false, null)", answer(GameAPIAndroidGLSocialLib::GetPlayerAvatar));
		// GetFriendsData(true, false, 0, 10) returns a JSON array as the answer's data; only the
		// name and picture fields are checked.
		JSONArray friends = new JSONArray(data(answer(() -> GameAPIAndroidGLSocialLib.GetFriendsData(true, false, 0, 10))));
		assertEquals(2, friends.length());
		assertEquals("Ann", friends.getJSONObject(0).getString("name"));
		assertEquals("http://img.example/ann.png", friends.getJSONObject(0).getString("picture"));
		// Bob was added with no image URL, so his entry has no picture key.
		assertFalse(friends.getJSONObject(1).has("picture"));
		JSONArray user = new JSONArray(data(answer(() -> GameAPIAndroidGLSocialLib.GetUserData("3"))));
		assertEquals("Bob", user.getJSONObject(0).getString("name"));
		// The access token arrives off the calling thread; wait up to 5 s (500 × 10 ms) for it.
		for (int i = 0; i < 500 && GameHelper.mToken == null; i++)
			Thread.sleep(10);
		assertEquals(PlayAccount.token(), GameAPIAndroidGLSocialLib.GetAccessToken());
	}

	@Test
	public void sharesAnswerAsPosts() throws Exception {
		installGooglePlus();
		signIn(false);
		EngineCalls.clear();
		GameAPIAndroidGLSocialLib.PostToWall("Level done", "http://game.example/level", "Play", "level-1");
		// The share screen is 1004; OK answers Complete().
		assertEquals(COMPLETE, screenAnswers(1004, Activity.RESULT_OK));
		// Bob's name left out
		GameAPIAndroidGLSocialLib.sendGameRequestToFriends("2,3", "Join me", "Ann");
		// The same 1004 screen answers DidNotComplete(User Canceled!) when cancelled.
		assertEquals(API + "DidNotComplete(User Canceled!)", screenAnswers(1004, Activity.RESULT_CANCELED));
	}

	@Test
	public void plusOneButton() throws Exception {
		signIn(false);
		RelativeLayout layout = GameAPIAndroidGLSocialLib.sFrameLayout;
		GameAPIAndroidGLSocialLib.ShowPlusOneButton("http://game.example", 3, 0, 10, 20);
		assertEquals(1, layout.getChildCount());
		// The one child is the bridge's +1 button.
		assertSame(GameAPIAndroidGLSocialLib.s_instance.getPlusOneButton(), layout.getChildAt(0));
		// The top margin is the last argument, 20.
		assertEquals(20, ((RelativeLayout.LayoutParams) layout.getChildAt(0).getLayoutParams()).topMargin);
		layout.getChildAt(0).performClick();
		// A click on the button starts the 1005 screen, and OK answers DidPlusOneButton().
		assertEquals(API + "DidPlusOneButton()", screenAnswers(1005, Activity.RESULT_OK));
		GameAPIAndroidGLSocialLib.HidePlusOneButton();
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void resetAchievementsPostsToTheRestApi() throws Exception {
		signIn(false);
		for (int i = 0; i < 500 && GameHelper.mToken == null; i++)
			Thread.sleep(10);
		String token = GameHelper.mToken;
		// www.googleapis.com over TLS from this machine
		LocalServer apis = LocalServer.https();
		apis.answer = r -> "{\"kind\":\"reset\"}".getBytes(StandardCharsets.UTF_8);
		try {
			assertEquals(API + "CompleteWithData({\"kind\":\"reset\"}, false, null)", answer(GameAPIAndroidGLSocialLib::ResetAchievements));
			LocalServer.Request reset = apis.next();
			// The request's string form is host and path, and the token goes in an OAuth
			// Authorization header.
			assertEquals("POST www.googleapis.com/games/v1management/achievements/reset OAuth " + token,
					reset.method + " " + reset + " " + reset.headers.getFirst("Authorization"));
			// a refused token: one error, and the token is dropped
			apis.status = 401;
			assertEquals(API + "DidNotComplete(Rest Error:Error HTTP/1.1 401 Unauthorized when requesting person data from "
					+ "https://www.googleapis.com/games/v1management/achievements/reset)", answer(GameAPIAndroidGLSocialLib::ResetAchievements));
			// After the 401, PlayAccount's token is no longer the one sent.
			assertNotEquals(token, PlayAccount.token());
		} finally {
			apis.stop();
		}
	}

	@Test
	public void errorPaths() throws Exception {
		// not signed in
		assertEquals(API + "DidNotComplete(Not logged in!)", answer(GameAPIAndroidGLSocialLib::GetPlayerName));
		assertTrue(answer(() -> GameAPIAndroidGLSocialLib.UnlockAchievement("first")).startsWith(API + "DidNotComplete(Not logged in! Exception: "));
		// sign-in failed: the sign-in screen comes back cancelled
		signIn(false);
		// Request code 1003 is the sign-in screen; a cancelled result answers with this message.
		assertEquals(API + "DidNotComplete(Sing In Failed!)",
				answer(() -> shadowOf((Activity) game.get()).callOnActivityResult(1003, Activity.RESULT_CANCELED, null)));
		// API errors
		assertEquals(COMPLETE, answer(() -> GameAPIAndroidGLSocialLib.UnlockAchievement("first")));
		// first is already unlocked by the previous line, so incrementing it fails with the API's
		// message.
		assertEquals(API + "DidNotComplete(onAchievementUpdated: Achievement was already unlocked.)",
				answer(() -> GameAPIAndroidGLSocialLib.IncrementAchievement("first", 1)));
		// No user 9 exists in the account.
		assertEquals(API + "DidNotComplete(person is null!)", answer(() -> GameAPIAndroidGLSocialLib.GetUserData("9")));
		// Google+ is not installed in this test, unlike sharesAnswerAsPosts.
		assertEquals(API + "DidNotComplete(Google+ application not found!)",
				answer(() -> GameAPIAndroidGLSocialLib.PostToWall("Level done", "http://game.example/level", "Play", "level-1")));
	}
}
