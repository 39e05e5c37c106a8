/*
 * Stand-in for the gamepad SDK's public controller (com.vallerel.controller; Controller2 in
 * src/main is its service-v2 implementation). No controller service runs on this machine: no
 * controller is connected until a test, playing the device, hands events to deviceListener().
 */
package com.vallerel.controller;

import android.content.Context;
import android.os.Handler;

public abstract class Controller {
	/** getState keys and StateEvent.d() values. */
	public static final int STATE_CONNECTION = 1;
	public static final int STATE_PRODUCT = 2;
	/** Values of STATE_CONNECTION (StateEvent.c()). */
	public static final int ACTION_DISCONNECTED = 0;
	public static final int ACTION_CONNECTED = 1;
	public static final int ACTION_CONNECTING = 2;
	/** Value of STATE_PRODUCT for the portable controller. */
	public static final int PRODUCT_PORTABLE = 1;

	public static Controller getInstance(Context context) {
		return Controller2.getInstance(context);
	}

	/**
	 * Test hook standing for the device: the listener that the controller service hands events
	 * to, of the controller initialised last (null before init() and after exit()).
	 */
	public static IControllerListener deviceListener() {
		a controller = a.device;
		return controller == null ? null : controller.M;
	}

	public abstract void init();

	/** Events go to listener on handler's thread (the main looper when handler is null). */
	public abstract void setListener(k listener, Handler handler);

	/** The last value a StateEvent gave for this key, 0 if none. */
	public abstract int getState(int state);

	public abstract void onResume();

	public abstract void onPause();

	public abstract void exit();
}
