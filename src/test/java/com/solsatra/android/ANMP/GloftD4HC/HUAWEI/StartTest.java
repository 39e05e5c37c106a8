package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import com.solsatra.GLSocialLib.GameAPI.GameAPIAndroidGLSocialLib;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.installer.GameInstaller;
import enginestub.EngineCalls;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import javax.microedition.khronos.opengles.GL10;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start (README: mvn -q test -Dtest=StartTest#start). Resolves the launcher Activity from the
 * manifest, starts it and follows each screen that the game starts, doing only the host's part:
 * the activity lifecycle and results, the GL driver's first surface for a GLSurfaceView, and the
 * end of a playing video. Prints each screen's class and view tree.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** A screen alive, the request code it was started for (-1: none), how far it came up. */
	private static final class Screen {
		/**
		 * shown: brought up past onCreate to resume; stopped: onStop ran while another screen was
		 * on top.
		 */
		final ActivityController<? extends Activity> controller;
		final int requestCode;
		boolean shown;
		boolean stopped;

		Screen(ActivityController<? extends Activity> controller, int requestCode) {
			this.controller = controller;
			this.requestCode = requestCode;
		}
	}

	/** Top first. */
	private final Deque<Screen> screens = new ArrayDeque<>();
	/**
	 * The first screen; each screen started after it is read from its shadow.
	 */
	private Activity first;

	@Before
	public void freshProcess() {
		// the once-per-process flags of the start path, as a new process has them
		GraphicChooser.rendererReady = false;
		Game.chukongLogoShown = false;
		GameInstaller.sbStarted = false;
		Game.gameInitialized = false;
		Game.socialLibsInitialized = false;
		// A private static field, set through reflection.
		ReflectionHelpers.setStaticField(Game.class, "dataSharingInitialized", false);
		EngineCalls.clear();
	}

	@Test
	public void start() throws Exception {
		Game game = startFromLauncher(true);
		List<String> calls = EngineCalls.all();
		assertTrue(calls.contains("GL2JNILib.init()"));
		assertTrue(calls.contains("Game.nativeInit()"));
		ViewGroup content = game.findViewById(android.R.id.content);
		// The content children in the order the game adds them.
		assertEquals(5, content.getChildCount());
		assertSame(game.glView, content.getChildAt(0));
		assertSame(GameAPIAndroidGLSocialLib.sFrameLayout, content.getChildAt(1));
		assertSame(game.hiddenLayout, content.getChildAt(2));
		assertSame(Game.overlayLayout, content.getChildAt(3));
		assertSame(Game.dialogLayout, content.getChildAt(4));
		assertSame(game.editText, game.hiddenLayout.getChildAt(0));
		assertNotNull(Game.keyboard);
		assertSame(Game.keyboard, game.editText.attachedKeyboard);
		assertTrue(game.gameReady);
		// back from the background, the engine's data sharing is not started again
		screens.peek().controller.pause().stop().restart().resume();
		assertEquals(1, Collections.frequency(EngineCalls.all(), "DataSharing.doNativeInit()"));
	}

	Game startFromLauncher(boolean print) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		// The launcher activity resolved from the manifest, as the device's home screen finds it.
		launch(intent.setClassName(app, info.activityInfo.name), -1, print);
		// A cap of 20 steps, so a cycle of screens fails instead of hanging.
		for (int step = 0; step < 20; step++) {
			shadowOf(Looper.getMainLooper()).idle();
			Activity top = screens.isEmpty() ? null : screens.peek().controller.get();
			// A screen that finished in onCreate is closed before started screens are looked at;
			// it only gets destroy.
			if (top != null && top.isFinishing() && !screens.peek().shown) {
				close(print);
				continue;
			}
			// A screen that starts the next one and finishes is handled here first: launch()
			// pushes the new screen and destroys the finished one below it.
			IntentForResult started = shadowOf(first).getNextStartedActivityForResult();
			if (started != null) {
				launch(started.intent, started.requestCode, print);
			} else if (top == null) {
				throw new AssertionError("no screen is left");
			} else if (top.isFinishing()) {
				close(print);
			} else if (top instanceof Game && ((Game) top).glView != null) {
				return (Game) top;
			} else if (!hostStep(top.getWindow().getDecorView())) {
				throw new AssertionError("the start stops at " + top.getClass().getName());
			}
		}
		throw new AssertionError("the start does not settle");
	}

	private void launch(Intent intent, int requestCode, boolean print) throws Exception {
		Screen below = screens.peek();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Screen screen = new Screen(Robolectric.buildActivity(type, intent), requestCode);
		if (first == null)
			first = screen.controller.get();
		if (below != null)
			below.controller.pause();
		screens.push(screen);
		screen.controller.create();
		// Left on the stack unshown; the next step of startFromLauncher closes it.
		if (screen.controller.get().isFinishing()) {
			// the host skips the rest of its lifecycle
			if (print)
				System.out.println("== " + type.getName() + ": finishes in onCreate");
			return;
		}
		screen.controller.start().postCreate(null).resume().visible().windowFocusChanged(true);
		screen.shown = true;
		if (below != null) {
			below.controller.stop();
			below.stopped = true;
			// A finished screen below is destroyed here and is never brought back.
			if (below.controller.get().isFinishing()) {
				below.controller.destroy();
				screens.remove(below);
			}
		}
		if (print)
			print(screen.controller.get());
	}

	/** The top screen finished: destroy it, hand its result on, bring back the one below. */
	private void close(boolean print) {
		Screen done = screens.pop();
		Activity activity = done.controller.get();
		// A screen never shown was only created, so it gets destroy alone.
		if (done.shown)
			done.controller.pause().stop();
		done.controller.destroy();
		if (print)
			System.out.println("== " + activity.getClass().getName() + " finished"
					+ (done.requestCode >= 0 ? " with result " + shadowOf(activity).getResultCode() : ""));
		Screen below = screens.peek();
		if (below == null)
			return;
		// restart() only after a real onStop.
		if (below.stopped)
			below.controller.restart();
		below.stopped = false;
		// requestCode -1 means plain startActivity, so there is no result to hand back.
		if (done.requestCode >= 0)
			shadowOf(below.controller.get()).callOnActivityResult(done.requestCode,
					shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
		// The result is delivered before onResume, as Android does.
		below.controller.resume().windowFocusChanged(true);
		if (print)
			print(below.controller.get());
	}

	/** What the device does for a screen waiting on it; false when there is nothing to do. */
	private static boolean hostStep(View view) {
		// The game's own GL view is left alone here; startFromLauncher stops at Game once that
		// view exists.
		if (view instanceof android.opengl.GLSurfaceView && !(view instanceof GL2JNIView)) {
			// the GL driver: the surface comes up
			android.opengl.GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
			renderer.onSurfaceCreated(hostGl(), null);
			return true;
		}
		if (view instanceof VideoView) {
			// the player: the clip plays to its end
			shadowOf((VideoView) view).getOnCompletionListener().onCompletion(null);
			return true;
		}
		// Depth first; one action per call.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (hostStep(((ViewGroup) view).getChildAt(i)))
					return true;
		return false;
	}

	/** The GL driver's GL10: names itself, does nothing else. */
	private static GL10 hostGl() {
		// Every other call returns null, so only methods that return void or an object may be
		// used: a primitive return would throw NullPointerException.
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> method.getName().equals("glGetString") ? "Robolectric host" : null);
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getName());
		print(activity.findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getName()
				+ (view.getId() > 0 ? " #" + Integer.toHexString(view.getId()) : "")
				+ (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)"));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
