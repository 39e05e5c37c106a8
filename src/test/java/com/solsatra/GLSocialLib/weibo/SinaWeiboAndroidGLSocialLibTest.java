/*
 * Drives the Weibo bridge through its static entry points while Game runs, against WeiboAccount's
 * account state. newProcess clears the bridge's statics but leaves SharedPreferences, so what
 * SinaWeiboAndroidAccessTokenKeeper kept survives a simulated restart. answer runs one call and
 * demands exactly one engine answer with the nativeOnSW prefix; data strips DataLoad( and the
 * closing parenthesis and parses the rest as JSON.
 */
package com.solsatra.GLSocialLib.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.Game;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.RunningGame;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.keep.SinaWeiboAndroidAccessTokenKeeper;
import enginestub.EngineCalls;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import weibostub.WeiboAccount;

/** The Weibo bridge as the engine drives it through the running Game. */
@RunWith(RobolectricTestRunner.class)
public class SinaWeiboAndroidGLSocialLibTest {
	private static final String SW = "SinaWeiboAndroidGLSocialLib.nativeOnSW";
	private static final String DONE = SW + "DialogDidComplete()";

	private Game game;

	@Before
	public void startGame() {
		WeiboAccount.reset();
		newProcess();
		game = RunningGame.start().get();
		SinaWeiboAndroidGLSocialLib.SetAppId("app");
	}

	/** The bridge's state as a new process has it; what the keeper kept stays. */
	private static void newProcess() {
		SinaWeiboAndroidGLSocialLib.s_oauthAccessToken = null;
		SinaWeiboAndroidGLSocialLib.s_accountAPI = null;
		SinaWeiboAndroidGLSocialLib.s_usersAPI = null;
		SinaWeiboAndroidGLSocialLib.s_friendsAPI = null;
		SinaWeiboAndroidGLSocialLib.s_statusesAPI = null;
		// -1 is the unset uid, the same value getUid returns when none is kept.
		SinaWeiboAndroidGLSocialLib.s_uid = -1;
		SinaWeiboAndroidGLSocialLibThread.m_handler = null;
	}

	/** Runs an engine call and gives the bridge's one answer to it. */
	private static String answer(Runnable call) throws Exception {
		EngineCalls.clear();
		call.run();
		List<String> answers = RunningGame.await(SW);
		assertEquals(answers.toString(), 1, answers.size());
		return answers.get(0);
	}

	private static JSONObject data(String answer) throws Exception {
		assertTrue(answer, answer.startsWith(SW + "DataLoad("));
		return new JSONObject(answer.substring((SW + "DataLoad(").length(), answer.length() - 1));
	}

	private static void login() throws Exception {
		SinaWeiboAndroidGLSocialLib.Init();
		assertEquals(DONE, answer(SinaWeiboAndroidGLSocialLib::Login));
	}

	@Test
	public void loginIsKeptUntilLogout() throws Exception {
		SinaWeiboAndroidGLSocialLib.Init();
		assertFalse(SinaWeiboAndroidGLSocialLib.IsLoggedIn());
		assertEquals("", SinaWeiboAndroidGLSocialLib.GetAccessToken());
		assertEquals(DONE, answer(SinaWeiboAndroidGLSocialLib::Login));
		assertTrue(SinaWeiboAndroidGLSocialLib.IsLoggedIn());
		// The logged-in user has uid 1.
		assertEquals(SW + "DataLoad(1)", answer(SinaWeiboAndroidGLSocialLib::GetUserId));
		String token = SinaWeiboAndroidGLSocialLib.GetAccessToken();
		// the next start logs in from the kept token
		newProcess();
		SinaWeiboAndroidGLSocialLib.Init();
		assertTrue(SinaWeiboAndroidGLSocialLib.IsLoggedIn());
		assertEquals(token, SinaWeiboAndroidGLSocialLib.GetAccessToken());
		assertEquals(SW + "DataLoad(1)", answer(SinaWeiboAndroidGLSocialLib::GetUserId));
		// Logout clears what was kept, so the next Init finds nothing.
		assertEquals(DONE, answer(SinaWeiboAndroidGLSocialLib::Logout));
		assertFalse(SinaWeiboAndroidGLSocialLib.IsLoggedIn());
		newProcess();
		SinaWeiboAndroidGLSocialLib.Init();
		assertFalse(SinaWeiboAndroidGLSocialLib.IsLoggedIn());
	}

	@Test
	public void requestsRightAfterInit() throws Exception {
		login();
		newProcess();
		// no wait between Init and the request
		EngineCalls.clear();
		SinaWeiboAndroidGLSocialLib.Init();
		SinaWeiboAndroidGLSocialLib.GetUserData("1");
		// Only the first nativeOnSW call is read; its screen_name is the logged-in user's, local.
		assertEquals("local", data(RunningGame.await(SW).get(0)).getString("screen_name"));
	}

	@Test
	public void feedAndFriends() throws Exception {
		WeiboAccount.addFriend(5, "Ann");
		login();
		// sendFeed answers with the posted status, whose text is the message; the account now
		// holds one status.
		assertEquals("Level done", data(answer(() -> SinaWeiboAndroidGLSocialLib.sendFeed("Level done", "http://img.example/a.png"))).getString("text"));
		assertEquals(1, WeiboAccount.statuses().size());
		// Friend 5, added before login, is the first id and the first user returned.
		assertEquals(5, data(answer(() -> SinaWeiboAndroidGLSocialLib.userFriendIds(0, 10))).getJSONArray("ids").getLong(0));
		assertEquals("Ann", data(answer(() -> SinaWeiboAndroidGLSocialLib.userFriends(0, 10, true))).getJSONArray("users").getJSONObject(0).getString("screen_name"));
		assertEquals("Ann", data(answer(() -> SinaWeiboAndroidGLSocialLib.GetUserData("5"))).getString("screen_name"));
	}

	@Test
	public void errorPaths() throws Exception {
		// an expired kept token logs nobody in
		SinaWeiboAndroidAccessTokenKeeper.keepAccessToken(game, new Oauth2AccessToken("old", "-60"), 1);
		SinaWeiboAndroidGLSocialLib.Init();
		assertFalse(SinaWeiboAndroidGLSocialLib.IsLoggedIn());
		// not logged in
		assertEquals(SW + "FailWithError(uid is null)", answer(SinaWeiboAndroidGLSocialLib::GetUserId));
		assertEquals(SW + "FailWithError(SinaWeibo Android SNS ERROR: s_usersAPI is null!)", answer(() -> SinaWeiboAndroidGLSocialLib.GetUserData("1")));
		assertEquals(SW + "FailWithError(You must get your uid before calling getFriends request)",
				answer(() -> SinaWeiboAndroidGLSocialLib.userFriends(0, 10, false)));
		// API errors
		login();
		assertEquals(SW + "FailWithError(com.weibo.sdk.android.WeiboException: no such user: 9)", answer(() -> SinaWeiboAndroidGLSocialLib.GetUserData("9")));
		// Resetting the account after login leaves the bridge's token unknown to it, so the post
		// fails with invalid access token.
		WeiboAccount.reset();
		assertEquals(SW + "FailWithError(com.weibo.sdk.android.WeiboException: invalid access token)",
				answer(() -> SinaWeiboAndroidGLSocialLib.sendFeed("Level done", null)));
	}
}
