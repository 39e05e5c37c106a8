/*
 * Checks that starting Game makes the Facebook bridge's native init call and starts its thread.
 */
package com.solsatra.GLSocialLib.facebook;

import static org.junit.Assert.assertTrue;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.RunningGame;
import enginestub.EngineCalls;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookAndroidGLSocialLibTest {
	@Test
	public void gameStartsTheBridgeAndItsThread() throws Exception {
		FacebookAndroidGLSocialLibThread.m_handler = null;
		RunningGame.start();
		assertTrue(EngineCalls.all().contains("FacebookAndroidGLSocialLib.nativeInit()"));
		// The handler shows up asynchronously; wait up to 5 s, then check that its looper's thread
		// lives.
		for (int i = 0; i < 500 && FacebookAndroidGLSocialLibThread.m_handler == null; i++)
			Thread.sleep(10);
		assertTrue(FacebookAndroidGLSocialLibThread.m_handler.getLooper().getThread().isAlive());
	}
}
