/*
 * Checks that the game's static calls open the live account screen with the requested page,
 * language and login in its URL, and that stored credentials last until logout. pageOpened is the
 * shared check. It takes the intent the game started and runs that activity under Robolectric. It
 * then reads the URL last loaded into the web view that fills the activity's content, and asserts
 * the common base and the fixed gginame parameter before the test checks the rest.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLiveHTML.GLLiveActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GLLiveActivityTest {
	/** The page that the screen started by the game loads. */
	private static Uri pageOpened(Game game, Intent started) {
		assertEquals(GLLiveActivity.class.getName(), started.getComponent().getClassName());
		GLLiveActivity screen = Robolectric.buildActivity(GLLiveActivity.class, started).setup().get();
		// The web view is taken as the first child of the content frame, so this only works while
		// the screen adds it there first.
		WebView page = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
		assertTrue(url.toString().startsWith(game.getString(R.string.glive_url)));
		assertEquals("53759", url.getQueryParameter("gginame"));
		return url;
	}

	@Test
	public void gameOpensTheAccountPageAskedForAndLogsIn() {
		Game game = RunningGame.start().get();
		// The launch must carry FLAG_ACTIVITY_CLEAR_TOP, checked on the raw flags below.
		Game.launchGLLiveHTML5(2, "resetpassword");
		Intent started = shadowOf(game).getNextStartedActivity();
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		Uri url = pageOpened(game, started);
		assertEquals("resetpassword", url.getQueryParameter("goto_page"));
		assertEquals("2", url.getQueryParameter("language"));

		// A negative language falls back to 0, and the home page adds no goto_page parameter at
		// all.
		Game.launchGLLiveHTML5(-1, "home");
		url = pageOpened(game, shadowOf(game).getNextStartedActivity());
		assertNull(url.getQueryParameter("goto_page"));
		assertEquals("0", url.getQueryParameter("language"));

		// Logging in opens the same screen with the user name and password as query parameters.
		Game.loginGLLive("ann", "s&cret");
		url = pageOpened(game, shadowOf(game).getNextStartedActivity());
		assertEquals("ann", url.getQueryParameter("username"));
		// The ampersand comes back whole, so the password is encoded into the query rather than
		// splitting it into a second parameter.
		assertEquals("s&cret", url.getQueryParameter("password"));
	}

	@Test
	public void credentialsOutliveARestartUntilLogout() {
		ActivityController<Game> first = RunningGame.start();
		Game.setGLiveCredentials("ann", "secret");
		first.pause().stop().destroy();

		RunningGame.start();
		assertEquals("ann", Game.getUser_2());
		assertEquals("secret", Game.getPass());
		// Logout leaves empty strings rather than null in both getters.
		Game.logoutGLLive();
		assertEquals("", Game.getUser_2());
		assertEquals("", Game.getPass());
	}
}
