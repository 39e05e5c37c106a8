/*
 * Stand-in for the gamepad SDK's controller service interface (AIDL, obfuscated member names kept
 * as Controller2 calls them). No such service runs here: asInterface finds only a local one.
 */
package com.vallerel.controller;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IControllerService2 extends IInterface {
	int a(int id, int index) throws RemoteException;

	int b(int id, int index) throws RemoteException;

	float c(int id, int index) throws RemoteException;

	int d(int id, int index) throws RemoteException;

	void e(int id, int value) throws RemoteException;

	void a(IControllerListener listener, int id) throws RemoteException;

	void a(IControllerMonitor monitor, int id) throws RemoteException;

	void b(IControllerListener listener, int id) throws RemoteException;

	void b(IControllerMonitor monitor, int id) throws RemoteException;

	abstract class Stub extends Binder implements IControllerService2 {
		public static IControllerService2 asInterface(IBinder binder) {
			IInterface local = binder == null ? null : binder.queryLocalInterface(IControllerService2.class.getName());
			return local instanceof IControllerService2 ? (IControllerService2) local : null;
		}
	}
}
