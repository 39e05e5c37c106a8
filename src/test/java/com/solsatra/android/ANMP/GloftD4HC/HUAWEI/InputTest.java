/*
 * Drives the running Game with input built the way Android delivers it, and compares the engine's
 * recorded calls with expected lines. Each test calls start(), which brings the game up with
 * window focus, runs posted work and clears the record, so only the test's own input is compared.
 * calls() narrows the record to chosen methods while keeping its order. Much of this input path
 * keeps static state: flags on Game and GL2JNIView, the shoulder-key timer, the Xperia sticks and
 * the default locale. @Before and @After reset that state, and some tests set the device model or
 * manufacturer before start().
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import com.vallerel.controller.Controller;
import com.vallerel.controller.StateEvent;
import enginestub.EngineCalls;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;

/**
 * Input reaching the engine on the running Game: touch, the text box, keys, joysticks, the
 * controller SDK, the accelerometer and system events, each as Android hands it in.
 */
@RunWith(RobolectricTestRunner.class)
public class InputTest {
	private ActivityController<Game> controller;
	private Game game;
	private final Locale locale = Locale.getDefault();

	@Before
	public void freshProcess() {
		// The time of the last shoulder key is static and outlives a test. It is cleared so the
		// first press in shoulderKeysAreThrottled cannot fall inside a window left by an earlier
		// test.
		GenericGamePad.lastModifierKeyTime = 0;
	}

	@After
	public void tearDown() {
		// Tests that destroy the game themselves set controller to null, so it is not destroyed
		// twice.
		if (controller != null)
			controller.pause().stop().destroy();
		// These static flags can be changed during a test and would otherwise carry into the next
		// one.
		Game.sonyWorkaround = false;
		Game.motionEventSupported = false;
		Game.callState = 0;
		GL2JNIView.forceLandscape = false;
		GL2JNIView.useNativeTouch = false;
		Locale.setDefault(locale);
	}

	/** Game up and focused, as a device gives it keys; the engine's record starts empty. */
	private Game start() {
		// windowFocusChanged(true) gives the game focus before keys are dispatched. idle runs work
		// posted during startup, so its engine calls are cleared along with the rest.
		controller = RunningGame.start().windowFocusChanged(true);
		game = controller.get();
		idle();
		EngineCalls.clear();
		return game;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The engine's record, only the lines of the given methods. */
	private static List<String> calls(String... methods) {
		List<String> lines = new ArrayList<String>();
		for (String line : EngineCalls.all())
			for (String method : methods)
				if (line.startsWith(method + "("))
					lines.add(line);
		return lines;
	}

	private static MotionEvent touch(int action, int source, float... xy) {
		// Three floats per pointer: id, x and y. A trailing partial triple is dropped by the
		// integer division.
		int count = xy.length / 3;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = (int) xy[3 * i];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[3 * i + 1];
			coords[i].y = xy[3 * i + 2];
		}
		long now = SystemClock.uptimeMillis();
		// Precision is 1 on both axes, with device 0 and no meta, button, edge or flag bits; only
		// the action, the pointers and the source vary between callers.
		return MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, source, 0);
	}

	/** Pointers as (id, x, y) triples on the touch screen. */
	private void finger(int action, float... xy) {
		game.glView.dispatchTouchEvent(touch(action, InputDevice.SOURCE_TOUCHSCREEN, xy));
	}

	@Test
	public void touchReachesTheEngine() {
		start();
		finger(MotionEvent.ACTION_DOWN, 0, 10, 20);
		// 1 << 8 puts pointer index 1 into the action at Android's pointer-index shift, so the
		// second finger is the one going down.
		finger(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 0, 10, 20, 1, 200, 220);
		finger(MotionEvent.ACTION_MOVE, 0, 15, 25, 1, 205, 225);
		finger(MotionEvent.ACTION_POINTER_UP, 0, 15, 25, 1, 205, 225);
		finger(MotionEvent.ACTION_UP, 1, 205, 225);
		// In the expected list the first argument is 1 for a press, 2 for a move and 0 for a lift,
		// followed by x, y and a slot number. A move reports every pointer. The touches must also
		// set lastTouchTime.
		assertEquals(Arrays.asList("GL2JNILib.touchEvent(1, 10, 20, 0)", "GL2JNILib.touchEvent(1, 200, 220, 1)",
				"GL2JNILib.touchEvent(2, 15, 25, 0)", "GL2JNILib.touchEvent(2, 205, 225, 1)",
				"GL2JNILib.touchEvent(0, 15, 25, 0)", "GL2JNILib.touchEvent(0, 205, 225, 0)",
				"GL2JNILib.touchEvent(0, 205, 225, 1)"), EngineCalls.all());
		assertTrue(Game.lastTouchTime > 0);
	}

	@Test
	public void nativeTouchFollowsEachFingerById() {
		start();
		GL2JNIView.useNativeTouch = true;
		finger(MotionEvent.ACTION_DOWN, 0, 10, 20);
		finger(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 0, 10, 20, 1, 200, 220);
		// the first finger lifts, the second (id 1, now at index 0) lifts last
		finger(MotionEvent.ACTION_POINTER_UP, 0, 15, 25, 1, 205, 225);
		finger(MotionEvent.ACTION_UP, 1, 205, 225);
		// On the native path the last argument follows the pointer id rather than a slot, as the
		// final line shows: id 1 lifts there from index 0.
		assertEquals(Arrays.asList("GL2JNIView.nativeOnTouch(1, 10, 20, 0)", "GL2JNIView.nativeOnTouch(1, 200, 220, 1)",
				"GL2JNIView.nativeOnTouch(0, 15, 25, 0)", "GL2JNIView.nativeOnTouch(0, 205, 225, 1)"),
				calls("GL2JNIView.nativeOnTouch"));
	}

	@Test
	public void touchZonesKeepTwoSlots() {
		// MB525 is a model for which Game.isNeedUsedTouchZone answers true, as asserted right
		// after start.
		ShadowBuild.setModel("MB525");
		start();
		assertTrue(Game.isNeedUsedTouchZone());
		finger(MotionEvent.ACTION_DOWN, 0, 10, 20);
		finger(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 0, 10, 20, 1, 200, 220);
		finger(MotionEvent.ACTION_MOVE, 0, 15, 25, 1, 205, 225);
		// the first finger lifts, the second goes on moving in its own zone
		finger(MotionEvent.ACTION_POINTER_UP, 0, 15, 25, 1, 205, 225);
		finger(MotionEvent.ACTION_MOVE, 1, 210, 230);
		finger(MotionEvent.ACTION_UP, 1, 210, 230);
		// a finger leaving its zone while one slot is held moves over to slot 1
		finger(MotionEvent.ACTION_DOWN, 0, 10, 20);
		finger(MotionEvent.ACTION_MOVE, 0, 300, 400);
		// Unlike the plain path, the lone remaining finger keeps slot 1 when it moves. The move
		// out of the zone becomes a lift in slot 0 and a press in slot 1.
		assertEquals(Arrays.asList("GL2JNILib.touchEvent(1, 10, 20, 0)", "GL2JNILib.touchEvent(1, 200, 220, 1)",
				"GL2JNILib.touchEvent(2, 15, 25, 0)", "GL2JNILib.touchEvent(2, 205, 225, 1)",
				"GL2JNILib.touchEvent(0, 15, 25, 0)", "GL2JNILib.touchEvent(2, 210, 230, 1)",
				"GL2JNILib.touchEvent(0, 210, 230, 0)", "GL2JNILib.touchEvent(0, 210, 230, 1)",
				"GL2JNILib.touchEvent(1, 10, 20, 0)", "GL2JNILib.touchEvent(0, 300, 400, 0)",
				"GL2JNILib.touchEvent(1, 300, 400, 1)"), EngineCalls.all());
	}

	@Test
	public void touchpadDrivesTheSticks() {
		ShadowBuild.setManufacturer("Sony Ericsson");
		ShadowBuild.setModel("SO-01D");
		// The stick enum keeps its fields between tests, so each constant is reset to released
		// with no pointer before the game sees touches.
		for (XperiaStickHelper stick : XperiaStickHelper.values()) {
			stick.released = true;
			stick.pointerId = -1;
		}
		start();
		// Touchpad events drive the sticks instead of touchEvent. By the expected list, x 700
		// lands on stick 1, and x 100 and 150 land on stick 0.
		int pad = InputDevice.SOURCE_TOUCHPAD;
		// a finger on the attack half, a second on the move half; the first lifts, the second
		// moves and lifts
		game.glView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, pad, 0, 700, 90));
		game.glView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, pad, 0, 700, 90, 1, 100, 90));
		game.glView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, pad, 1, 150, 270));
		game.glView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, pad, 1, 150, 270));
		// Stick 1 holds its position while id 0 is missing from the third event. It returns to 0,
		// 0 only with the final UP, after stick 0 does.
		assertEquals(Arrays.asList("GL2JNILib.AnalogicStickEvent(POWERA, POWERA, 1, -0.5, 0.5)",
				"GL2JNILib.AnalogicStickEvent(POWERA, POWERA, 1, -0.5, 0.5)",
				"GL2JNILib.AnalogicStickEvent(POWERA, POWERA, 0, -0.5, 0.5)",
				"GL2JNILib.AnalogicStickEvent(POWERA, POWERA, 0, -0.25, -0.5)",
				"GL2JNILib.AnalogicStickEvent(POWERA, POWERA, 0, 0, 0)",
				"GL2JNILib.AnalogicStickEvent(POWERA, POWERA, 1, 0, 0)"), EngineCalls.all());
	}

	@Test
	public void textBoxSendsWhatIsTyped() {
		start();
		// Mode 1 opens the text box seeded with hero. The number class comes from the argument,
		// while the no-extract and Done IME options are set by the game itself.
		GL2JNILib.setKeyboard(1, "hero", InputType.TYPE_CLASS_NUMBER, 0, 0, 300, 40);
		idle();
		assertEquals(View.VISIBLE, game.hiddenLayout.getVisibility());
		assertEquals(InputType.TYPE_CLASS_NUMBER, game.editText.getInputType());
		assertEquals(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE, game.editText.getImeOptions());
		assertTrue(game.editText.isFocused());
		assertEquals(1, GL2JNILib.isKeyboardRequired());
		// the box is hidden: what lands in it goes to the engine key by key, and the box empties
		InputConnection input = game.editText.onCreateInputConnection(new EditorInfo());
		input.commitText("7", 1);
		input.deleteSurroundingText(1, 0);
		idle();
		// The seed goes first as the codes of h, e, r and o. Then 55 follows for the typed 7 and
		// 32 for the deletion.
		assertEquals(Arrays.asList("GL2JNILib.keyboardKeyPressed(104, 4)", "GL2JNILib.keyboardKeyPressed(101, 4)",
				"GL2JNILib.keyboardKeyPressed(114, 4)", "GL2JNILib.keyboardKeyPressed(111, 4)",
				"GL2JNILib.keyboardKeyPressed(55, 1)", "GL2JNILib.keyboardKeyPressed(32, 0)"),
				calls("GL2JNILib.keyboardKeyPressed"));
		assertEquals("", game.editText.getText().toString());
		// Done on the soft keyboard ends the input
		input.performEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
		// Done sets the return flag, clears the required flag and hides the box.
		assertEquals(1, GL2JNILib.isReturnkeyboard());
		assertEquals(0, GL2JNILib.isKeyboardRequired());
		assertEquals(View.GONE, game.hiddenLayout.getVisibility());
	}

	@Test
	public void visibleBoxHandsItsTextOverOnEnter() {
		// Under the Korean default locale the box keeps its text: it shows the seed he, and
		// nothing is forwarded key by key.
		Locale.setDefault(Locale.KOREA);
		start();
		GL2JNILib.setKeyboard(1, "he", InputType.TYPE_CLASS_TEXT, 0, 0, 300, 40);
		idle();
		assertEquals("he", game.editText.getText().toString());
		// The cursor goes to the end, so the committed ro makes hero.
		game.editText.setSelection(2);
		game.editText.onCreateInputConnection(new EditorInfo()).commitText("ro", 1);
		game.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		idle();
		assertEquals("hero", new String(GL2JNILib.getKeyboardText()));
		assertEquals(1, GL2JNILib.isReturnkeyboard());
		assertEquals(View.GONE, game.hiddenLayout.getVisibility());
		// The whole text is handed over through getKeyboardText on Enter down, so the engine's
		// record stays empty.
		assertTrue(EngineCalls.all().isEmpty());
		// the engine opens the next box before Enter comes up: the release leaves it open
		GL2JNILib.setKeyboard(1, "", InputType.TYPE_CLASS_TEXT, 0, 0, 300, 40);
		idle();
		game.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		idle();
		// The late Enter release does not end the new box: the return flag stays 0 and input is
		// still required.
		assertEquals(0, GL2JNILib.isReturnkeyboard());
		assertEquals(1, GL2JNILib.isKeyboardRequired());
	}

	@Test
	public void pauseFinishesAnOpenBoxWithItsTypedText() {
		Locale.setDefault(Locale.KOREA);
		start();
		// no box open: a pause has nothing to finish
		controller.pause().resume();
		idle();
		assertTrue(calls("GL2JNILib.onKeyboardFinish").isEmpty());
		GL2JNILib.setKeyboard(1, "", InputType.TYPE_CLASS_TEXT, 0, 0, 300, 40);
		idle();
		game.editText.onCreateInputConnection(new EditorInfo()).commitText("Brynja", 1);
		// Pausing with text committed hands that text to onKeyboardFinish, then hides the box and
		// clears the required flag.
		controller.pause();
		idle();
		assertEquals(Arrays.asList("GL2JNILib.onKeyboardFinish(Brynja, 0)"), calls("GL2JNILib.onKeyboardFinish"));
		assertEquals(View.GONE, game.hiddenLayout.getVisibility());
		assertEquals(0, GL2JNILib.isKeyboardRequired());
		controller.stop().destroy();
		controller = null;
	}

	@Test
	public void secureBoxIsAPasswordFieldAndHides() {
		start();
		// Mode 2 makes a password field with the transformation that masks its text.
		GL2JNILib.setKeyboard(2, "", InputType.TYPE_CLASS_TEXT, 0, 0, 300, 40);
		idle();
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, game.editText.getInputType());
		assertTrue(game.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
		// Mode 0 with null text closes the box.
		GL2JNILib.setKeyboard(0, null, 0, 0, 0, 0, 0);
		idle();
		assertEquals(View.GONE, game.hiddenLayout.getVisibility());
		assertEquals(0, GL2JNILib.isKeyboardRequired());
	}
	private boolean key(int action, int keyCode, int scanCode) {
		// Down and event time are 0, with no repeat or meta state and device -1. The scan code
		// lets a test tell a pad's Back from the system one.
		return game.dispatchKeyEvent(new KeyEvent(0, 0, action, keyCode, 0, 0, -1, scanCode));
	}

	private void press(int keyCode, int scanCode) {
		key(KeyEvent.ACTION_DOWN, keyCode, scanCode);
		key(KeyEvent.ACTION_UP, keyCode, scanCode);
	}

	@Test
	public void keysReachTheEngine() {
		start();
		// Menu and Back go to nativeOnKeyDown and nativeOnKeyUp with their Android codes 82 and 4.
		// A and the D-pad centre both arrive as gamepad key 96, and Back with scan code 304
		// arrives as gamepad key 97.
		press(KeyEvent.KEYCODE_MENU, 0);
		press(KeyEvent.KEYCODE_BACK, 0);
		press(KeyEvent.KEYCODE_BUTTON_A, 0);
		press(KeyEvent.KEYCODE_DPAD_CENTER, 0);
		// Back from a pad's button
		press(KeyEvent.KEYCODE_BACK, 304);
		// Volume and camera keys are not consumed and leave no line in the record.
		assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0));
		assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA, 0));
		// the first interaction also hands the touchpad to the engine as a pointer
		assertEquals(Arrays.asList("GL2JNILib.processTouchpadAsPointer(0, object, true)", "GL2JNILib.nativeOnKeyDown(82)", "GL2JNILib.nativeOnKeyUp(82)",
				"GL2JNILib.nativeOnKeyDown(4)", "GL2JNILib.nativeOnKeyUp(4)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 96, true)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 96, false)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 96, true)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 96, false)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 97, true)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 97, false)"), EngineCalls.all());
	}

	@Test
	public void shoulderKeysAreThrottled() throws Exception {
		start();
		press(KeyEvent.KEYCODE_BUTTON_L1, 0);
		// within 600 ms: the presses of L and R are dropped, their releases go
		press(KeyEvent.KEYCODE_BUTTON_L1, 0);
		press(KeyEvent.KEYCODE_BUTTON_R1, 0);
		// Sleeping past the 600 ms window lets the next R press through.
		Thread.sleep(650);
		press(KeyEvent.KEYCODE_BUTTON_R1, 0);
		// Only the first L press and the late R press appear as true; every release is sent.
		assertEquals(Arrays.asList("GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 102, true)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 102, false)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 102, false)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 103, false)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 103, true)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 103, false)"), calls("GL2JNILib.GamepadKeyEvent"));
	}

	@Test
	public void joysticksReachTheEngine() {
		// Device 7 has X, Y, Z and RZ ranging from -1 to 1 with a flat of 0.1, which is the dead
		// zone the X value 0.05 falls inside. The event below uses the same device id so the game
		// sees these ranges.
		InputDevice.Builder pad = new InputDevice.Builder().setId(7).setName("Pad").setSources(InputDevice.SOURCE_JOYSTICK);
		for (int axis : new int[] {MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ})
			pad.addMotionRange(axis, InputDevice.SOURCE_JOYSTICK, -1, 1, 0.1f, 0, 0);
		start();
		MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
		// a sample batched in history (the dead zone, a push right), then the current one
		coords[0].setAxisValue(MotionEvent.AXIS_X, 0.05f);
		coords[0].setAxisValue(MotionEvent.AXIS_Y, -0.5f);
		coords[0].setAxisValue(MotionEvent.AXIS_Z, 0.5f);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, props, coords, 0, 0, 1, 1, 7, 0,
				InputDevice.SOURCE_JOYSTICK, 0);
		coords[0].setAxisValue(MotionEvent.AXIS_X, 1);
		coords[0].setAxisValue(MotionEvent.AXIS_RZ, -0.25f);
		coords[0].setAxisValue(MotionEvent.AXIS_LTRIGGER, 1);
		// addBatch moves the first sample into history and makes this one current. coords is
		// reused, so Y and Z keep their earlier values in the current sample.
		event.addBatch(now + 10, coords, 0);
		shadowOf(event).setDevice(pad.build());
		game.dispatchGenericMotionEvent(event);
		// The second name in each stick call is the default input method, read here the same way.
		// String.valueOf turns a missing setting into the text null.
		String ime = String.valueOf(android.provider.Settings.Secure.getString(game.getContentResolver(),
				android.provider.Settings.Secure.DEFAULT_INPUT_METHOD));
		// The left trigger at 1 becomes gamepad key 104 first. Then each sample in order gives
		// stick 0 from X and Y and stick 1 from Z and RZ, with the historical X of 0.05 cut to 0.
		assertEquals(Arrays.asList("GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 104, true)",
				"GL2JNILib.AnalogicStickEvent(Pad, " + ime + ", 0, 0, -0.5)",
				"GL2JNILib.AnalogicStickEvent(Pad, " + ime + ", 1, 0.5, 0)",
				"GL2JNILib.AnalogicStickEvent(Pad, " + ime + ", 0, 1, -0.5)",
				"GL2JNILib.AnalogicStickEvent(Pad, " + ime + ", 1, 0.5, -0.25)"),
				calls("GL2JNILib.GamepadKeyEvent", "GL2JNILib.AnalogicStickEvent"));
	}

	@Test
	public void controllerReachesTheEngine() {
		start();
		// A connection, a key and a motion value come in through the controller SDK's device
		// listener, and idle runs what the game posts for them.
		Controller.deviceListener().a(new StateEvent(Controller.STATE_CONNECTION, Controller.ACTION_CONNECTED));
		Controller.deviceListener().a(new com.vallerel.controller.KeyEvent(0, 0, 96));
		Controller.deviceListener().a(new com.vallerel.controller.MotionEvent(0.5f, -0.5f, 0.25f, 1));
		idle();
		assertTrue(POWERA.isConnected());
		// Connecting shows the HUD and the key arrives as gamepad key 96. The four motion values
		// split into stick 0 with the first two and stick 1 with the last two.
		assertEquals(Arrays.asList("GL2JNILib.nativeToggleHUD(true)",
				"GL2JNILib.GamepadKeyEvent(POWERA, POWERA INPUT, 96, true)",
				"GL2JNILib.AnalogicStickEvent(POWERA, POWERA, 0, 0.5, -0.5)",
				"GL2JNILib.AnalogicStickEvent(POWERA, POWERA, 1, 0.25, 1)"), EngineCalls.all());
		EngineCalls.clear();
		Controller.deviceListener().a(new StateEvent(Controller.STATE_CONNECTION, Controller.ACTION_DISCONNECTED));
		idle();
		assertFalse(POWERA.isConnected());
		// Disconnecting hides the HUD and clears the connected state.
		assertEquals(Arrays.asList("GL2JNILib.nativeToggleHUD(false)"), EngineCalls.all());
	}

	@Test
	public void portableControllerStopsKeySimulation() {
		start();
		Controller.deviceListener().a(new StateEvent(Controller.STATE_PRODUCT, Controller.PRODUCT_PORTABLE));
		Controller.deviceListener().a(new StateEvent(Controller.STATE_CONNECTION, Controller.ACTION_CONNECTED));
		idle();
		// Reporting a portable product before connecting hides the HUD and turns off hard key
		// simulation. The connection afterwards shows the HUD.
		assertEquals(Arrays.asList("GL2JNILib.nativeToggleHUD(false)", "GL2JNILib.nativeDisableHardKeySimulation()",
				"GL2JNILib.nativeToggleHUD(true)"), EngineCalls.all());
	}

	@Test
	public void accelerometerPassesTheThreshold() {
		start();
		SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor is added before enabling, so the game has an accelerometer to register on.
		shadowOf(sensors).addSensor(accelerometer);
		GL2JNILib.enableAccelerometer(true, 0);
		// at rest, a small shake, a hard one held, back at rest
		for (float z : new float[] {9.8f, 11f, 20f, 20f, 9.8f})
			shadowOf(sensors).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0, 0, z}).build());
		// Only readings with z at 20 reach the engine: 9.8 and 11 stay under the threshold, and
		// the held 20 is sent each time it arrives.
		assertEquals(Arrays.asList("GL2JNILib.accelerometerEvent(0, 0, 20)", "GL2JNILib.accelerometerEvent(0, 0, 20)"),
				EngineCalls.all());
		GL2JNILib.enableAccelerometer(false, 0);
		// Disabling removes every listener from the sensor manager.
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void systemEventsReachTheEngine() {
		start();
		ConnectivityManager network = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(network).setActiveNetworkInfo(wifi);
		// Time and time zone changes each call nativeTimeChange once.
		game.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
		game.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		game.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		shadowOf(network).setActiveNetworkInfo(null);
		game.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		// With Wi-Fi connected the network change reports true, true; with no active network it
		// reports false, false.
		assertEquals(Arrays.asList("Game.nativeTimeChange()", "Game.nativeTimeChange()",
				"Game.nativeNewtorkChange(true, true)", "Game.nativeNewtorkChange(false, false)"), EngineCalls.all());
	}

	@Test
	public void callOffHookKeepsTheEnginePaused() {
		start();
		TelephonyManager phone = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		// While a call is off hook, the pause still reaches the engine but resume does not restart
		// it.
		controller.pause().resume();
		assertEquals(Arrays.asList("GL2JNILib.pause()"), calls("GL2JNILib.pause"));
		assertTrue(calls("GL2JNILib.resume").isEmpty());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// Once the phone is idle the next resume reaches the engine. tearDown resets
		// Game.callState so the call state does not leak into other tests.
		controller.pause().resume();
		assertEquals(Arrays.asList("GL2JNILib.resume()"), calls("GL2JNILib.resume"));
	}

	@Test
	public void configurationChanges() {
		ShadowBuild.setManufacturer("Sony Ericsson");
		ShadowBuild.setModel("R800i");
		start();
		// With forceLandscape set, a configuration change sizes the view to landscape, with the
		// longer screen side as width.
		GL2JNIView.forceLandscape = true;
		Configuration config = new Configuration(game.getResources().getConfiguration());
		// On this R800i model, navigation shown turns the HUD on and navigation hidden turns it
		// off.
		config.navigationHidden = Configuration.NAVIGATIONHIDDEN_NO;
		controller.configurationChange(config);
		config.navigationHidden = Configuration.NAVIGATIONHIDDEN_YES;
		controller.configurationChange(config);
		assertEquals(Arrays.asList("GL2JNILib.nativeToggleHUD(true)", "GL2JNILib.nativeToggleHUD(false)"),
				EngineCalls.all());
		assertEquals(Math.max(Game.screenWidth, Game.screenHeight), game.glView.getLayoutParams().width);
		assertEquals(Math.min(Game.screenWidth, Game.screenHeight), game.glView.getLayoutParams().height);
	}
}
