/*
 * Checks the three logo splash screens. The video logo plays its raw clip in a view with a 4:3
 * shape and finishes when the player reports the clip's end. The two image logos each show a
 * drawable and finish by themselves after about three seconds of real time.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoScreensTest {
	@Test
	public void chukongLogoPlaysItsClipAndFinishesOnCompletion() throws Exception {
		chukonglogo logo = Robolectric.buildActivity(chukonglogo.class).setup().get();
		// The clip's view is the first child of the class's static layout.
		VideoView video = (VideoView) chukonglogo.layout.getChildAt(0);
		// 2131034112 is 0x7f050000 written in decimal, so the video path names the resource that
		// the next lines check is of type raw and has readable bytes.
		assertEquals("android.resource://" + logo.getPackageName() + "/2131034112",
				shadowOf(video).getVideoPath());
		assertEquals("raw", logo.getResources().getResourceTypeName(0x7f050000));
		InputStream clip = logo.getResources().openRawResource(0x7f050000);
		assertTrue(clip.read() >= 0);
		clip.close();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) video.getLayoutParams();
		// Four times the height equals three times the width, within 4 px. For example, a width of
		// 640 and a height of 480 give 1920 on both sides.
		assertEquals(4 * lp.height, 3 * lp.width, 4);
		assertFalse(logo.isFinishing());
		// Calling the completion listener, as the player does at the clip's end, is what must make
		// the screen finish.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertTrue(logo.isFinishing());
	}

	// The two splashes end by java.util.Timer, which runs on real time, not on Robolectric's clock.
	@Test
	public void cmibAndWoLogosShowTheirDrawableAndFinishAfterThreeSeconds() throws Exception {
		long start = System.currentTimeMillis();
		Activity cmib = Robolectric.buildActivity(CMIB_logo.class).setup().get();
		Activity wo = Robolectric.buildActivity(wo_logo.class).setup().get();
		for (Activity a : new Activity[] { cmib, wo }) {
			ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
			assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
			assertFalse(a.isFinishing());
		}
		// Polls every 50 ms for at most 6 s of wall time. The check after it, that at least 3000
		// ms passed, keeps an early finish from passing the test.
		while (!(cmib.isFinishing() && wo.isFinishing()) && System.currentTimeMillis() - start < 6000)
			Thread.sleep(50);
		assertTrue(cmib.isFinishing() && wo.isFinishing());
		assertTrue(System.currentTimeMillis() - start >= 3000);
	}
}
