/*
 * Stand-in for the gamepad SDK's listener interface that the controller service calls (AIDL):
 * the device's events. Controller.deviceListener() hands it to tests.
 */
package com.vallerel.controller;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IControllerListener extends IInterface {
	void a(KeyEvent event);

	void a(MotionEvent event);

	void a(StateEvent event);

	abstract class Stub extends Binder implements IControllerListener {
		public IBinder asBinder() {
			return this;
		}
	}
}
