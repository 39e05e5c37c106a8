/*
 * Drives the ColorCorrector panel under Robolectric, reaching its private init, getRoot and
 * handleKeyEvent through reflection. The test lays the panel's root over the running game's GL
 * view, moves the seek bars, and checks the colour matrix, the value labels, the saved config file
 * and the native apply call. The default locale is switched to German for the test and put back in
 * restoreLocale.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import enginestub.EngineCalls;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorCorrectorTest {
	/**
	 * Captured when each test instance is made, before the test changes the default.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	private static Object call(String name, Class<?>[] types, Object... args) throws Exception {
		// the panel's calls are private, and nothing in the game makes them
		Method method = ColorCorrector.class.getDeclaredMethod(name, types);
		method.setAccessible(true);
		// Invoked on the instance from getInstance, so the panel fields the test reads are the
		// ones these calls change.
		return method.invoke(ColorCorrector.getInstance(), args);
	}

	private static void key(int keyCode) throws Exception {
		call("handleKeyEvent", new Class<?>[] { int.class }, keyCode);
	}

	@Test
	public void barsChangeTheirColumnsAndAStoppedDragSavesAndApplies() throws Exception {
		// a device that writes decimals with a comma
		Locale.setDefault(Locale.GERMANY);
		Game game = RunningGame.start().get();
		ColorCorrector panel = ColorCorrector.getInstance();
		((ViewGroup) game.glView.getParent()).removeView(game.glView);
		call("init", new Class<?>[] { Game.class, GL2JNIView.class }, game, game.glView);
		RelativeLayout root = (RelativeLayout) call("getRoot", new Class<?>[0]);
		game.addContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		assertEquals(game.glView, root.getChildAt(0));

		// Progress 150 becomes 1.5 in matrix[0][1], i.e. progress / 100. The label shows "1.5"
		// with a dot even under the comma locale.
		panel.satSeekBar.setProgress(150);
		assertEquals(1.5f, panel.matrix[0][1], 0f);
		assertEquals("sat= 1.5", panel.satValue.getText().toString());
		// After volume up the lum bar reads 100. Setting it to 130 then puts 1.3 in matrix[1][2],
		// the label shows 1.3f - 1 as Java prints that float, and matrix[0][2] stays 1.
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(100, panel.lumSeekBar.getProgress());
		panel.lumSeekBar.setProgress(130);
		assertEquals(1.3f, panel.matrix[1][2], 0f);
		assertEquals("sat.b= " + (1.3f - 1), panel.lumValue.getText().toString());
		assertEquals(1f, panel.matrix[0][2], 0f);

		EngineCalls.clear();
		// The listener's stop-of-drag call is made directly. It writes a space-separated file
		// named Build.MODEL + "Conf.txt" in the SD folder, with saturation as field 1 and the lum
		// offset as field 5.
		shadowOf(panel.lumSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(panel.lumSeekBar);
		File saved = new File(Game.getSDFolder(), Build.MODEL + "Conf.txt");
		String[] values = new String(Files.readAllBytes(saved.toPath())).split(" ");
		assertEquals("1.5", values[1]);
		assertEquals(1.3f - 1, Float.parseFloat(values[5]), 0f);
		assertTrue(EngineCalls.all().contains("ColorCorrector.nativeApplyChanges()"));

		// The first back hides the control panel and the second shows it again.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(View.GONE, panel.controlPanel.getVisibility());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(View.VISIBLE, panel.controlPanel.getVisibility());
	}
}
