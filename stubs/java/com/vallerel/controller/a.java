/*
 * Stand-in for the gamepad SDK's controller base class (obfuscated name kept; Controller2 extends
 * it). There is no service to bind, so U stays null; events come through the listener stub M.
 */
package com.vallerel.controller;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseIntArray;

abstract class a extends Controller {
	static a device;

	Object U;
	k R;
	Handler Q;
	IControllerListener.Stub M;
	IControllerMonitor.Stub N;
	int O;
	boolean paused;
	final SparseIntArray states = new SparseIntArray();

	a(Context context) {
	}

	abstract Object a(IBinder binder);

	abstract void a(int id, int value);

	abstract IControllerListener.Stub b();

	abstract IControllerMonitor.Stub c();

	abstract void f();

	abstract void g();

	abstract void h();

	abstract void i();

	abstract String j();

	public final void init() {
		M = b();
		N = c();
		device = this;
	}

	public final void setListener(k listener, Handler handler) {
		h();
		R = listener;
		Q = listener == null ? null : handler != null ? handler : new Handler(Looper.getMainLooper());
		f();
		g();
	}

	public final int getState(int state) {
		synchronized (states) {
			return states.get(state);
		}
	}

	public final void onResume() {
		paused = false;
		f();
		g();
	}

	public final void onPause() {
		paused = true;
		h();
		i();
	}

	public final void exit() {
		h();
		i();
		R = null;
		Q = null;
		if (device == this) {
			device = null;
		}
	}

	/** Runs the delivery on the listener's handler, unless no listener is set or the app is paused. */
	final void post(Runnable delivery) {
		Handler handler = Q;
		if (R != null && handler != null && !paused) {
			handler.post(delivery);
		}
	}
}
