/*
 * Stand-in for the gamepad SDK's monitor interface (AIDL) that Controller2 registers with the
 * service; with no service here it receives nothing.
 */
package com.vallerel.controller;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IControllerMonitor extends IInterface {
	abstract class Stub extends Binder implements IControllerMonitor {
		public IBinder asBinder() {
			return this;
		}
	}
}
