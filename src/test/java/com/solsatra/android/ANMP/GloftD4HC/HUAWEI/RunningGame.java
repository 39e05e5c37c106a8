package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.installer.GameInstaller;
import enginestub.EngineCalls;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: starts Game as a new process does once it has passed the start screens (graphics
 * chooser, logo, installer), and waits for what reaches the engine.
 */
public final class RunningGame {
	public static ActivityController<Game> start() {
		// These screens count as already passed, as the class comment describes.
		GraphicChooser.rendererReady = true;
		Game.chukongLogoShown = true;
		// the installer has made its folder and settings
		Robolectric.buildActivity(GameInstaller.class).setup();
		// Static flags survive from earlier tests in this JVM; they are reset as a new process has
		// them.
		Game.gameInitialized = false;
		Game.socialLibsInitialized = false;
		Game.igpLaunched = false;
		Game.welcomeLaunched = false;
		// Clears a value cached by an earlier test's Game.
		ReflectionHelpers.setStaticField(Game.class, "wifiManager", null);
		EngineCalls.clear();
		ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
		// Runs what the activity posted during its start.
		shadowOf(Looper.getMainLooper()).idle();
		return game;
	}

	/** The engine calls that start with prefix, once there is one (main looper run, 10 s at most). */
	public static List<String> await(String prefix) throws InterruptedException {
		// 1000 rounds of 10 ms, about 10 s plus the time the looper runs.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			List<String> found = new ArrayList<String>();
			for (String call : EngineCalls.all())
				if (call.startsWith(prefix))
					found.add(call);
			if (!found.isEmpty())
				return found;
			Thread.sleep(10);
		}
		throw new AssertionError("no " + prefix + " among " + EngineCalls.all());
	}
}
