package com.solsatra.GLSocialLib.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.Game;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.RunningGame;
import enginestub.EngineCalls;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FacebookAndroidGLSocialLibTest {
	private static List<String> results() {
		List<String> results = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookAndroidGLSocialLib"))
			if (item.msg.startsWith("onActivityResult"))
				results.add(item.msg);
		return results;
	}

	@Test
	public void threadRunsAndLoginResultsArriveOnceInitialized() throws Exception {
		ReflectionHelpers.setStaticField(Game.class, "facebookInitialized", false);
		FacebookAndroidGLSocialLibThread.m_handler = null;
		Game game = RunningGame.start().get();
		assertTrue(EngineCalls.all().contains("FacebookAndroidGLSocialLib.nativeInit()"));
		for (int i = 0; i < 500 && FacebookAndroidGLSocialLibThread.m_handler == null; i++)
			Thread.sleep(10);
		assertTrue(FacebookAndroidGLSocialLibThread.m_handler.getLooper().getThread().isAlive());
		shadowOf((Activity) game).callOnActivityResult(64206, Activity.RESULT_OK, null);
		assertEquals(0, results().size());
		Game.setFacebookLibInit();
		shadowOf((Activity) game).callOnActivityResult(64206, Activity.RESULT_OK, null);
		assertEquals("[onActivityResult 64206 -1]", results().toString());
	}
}
