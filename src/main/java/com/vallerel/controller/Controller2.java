/*
 * Wraps a remote IControllerService2, which the base class a holds in U after the binder is
 * converted by a(IBinder). Each call first checks that U is set and ignores RemoteException, so a
 * missing or failing service never throws to the caller. In those cases the query helpers return a
 * fallback value instead. b() and c() supply the listener and monitor stubs, and j() returns the
 * interface's class name.
 */
package com.vallerel.controller;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

final class Controller2
  extends a
{
  private Controller2(Context context)
  {
    super(context);
  }
  
  // The query helpers return a default value when the service is not bound or the call fails.
  private float b(int id, int index)
  {
    if (U != null) {
      try
      {
        return ((IControllerService2)U).c(id, index);
      }
      catch (RemoteException e) {}
    }
    return 0.0F;
  }
  
  private int c(int id, int index)
  {
    if (U != null) {
      try
      {
        return ((IControllerService2)U).a(id, index);
      }
      catch (RemoteException e) {}
    }
    return 0;
  }
  
  private int d(int id, int index)
  {
    if (U != null) {
      try
      {
        return ((IControllerService2)U).b(id, index);
      }
      catch (RemoteException e) {}
    }
    // Falls back to 1 rather than 0, unlike the other query helpers.
    return 1;
  }
  
  private int e(int id, int index)
  {
    if (U != null) {
      try
      {
        return ((IControllerService2)U).d(id, index);
      }
      catch (RemoteException e) {}
    }
    return 0;
  }
  
  /**
   * Builds a new wrapper on every call; no instance is cached.
   */
  public static final Controller2 getInstance(Context context)
  {
    return new Controller2(context);
  }
  
  private static IControllerService2 getServiceInterface(IBinder binder)
  {
    return IControllerService2.Stub.asInterface(binder);
  }
  
  @Override
  final Object a(IBinder binder)
  {
    // Converts the binder into an IControllerService2 through its Stub, the same way
    // getServiceInterface does.
    return IControllerService2.Stub.asInterface(binder);
  }
  
  @Override
  final void a(int id, int value)
  {
    if (U != null) {
      try
      {
        ((IControllerService2)U).e(1, value);
      }
      catch (RemoteException e) {}
    }
  }
  
  @Override
  final IControllerListener.Stub b()
  {
    return new b(this);
  }
  
  @Override
  final IControllerMonitor.Stub c()
  {
    return new c(this);
  }
  
  @Override
  final void f()
  {
    // f and g call the service's a with M or N plus O, only when R is set; h and i do the same
    // through the service's b, with h also requiring Q.
    if ((R != null) && (U != null)) {
      try
      {
        ((IControllerService2)U).a(M, O);
      }
      catch (RemoteException e) {}
    }
  }
  
  @Override
  final void g()
  {
    if ((R != null) && (U != null)) {
      try
      {
        ((IControllerService2)U).a(N, O);
      }
      catch (RemoteException e) {}
    }
  }
  
  @Override
  final void h()
  {
    if ((Q != null) && (U != null)) {
      try
      {
        ((IControllerService2)U).b(M, O);
      }
      catch (RemoteException e) {}
    }
  }
  
  @Override
  final void i()
  {
    if (U != null) {
      try
      {
        ((IControllerService2)U).b(N, O);
      }
      catch (RemoteException e) {}
    }
  }
  
  @Override
  final String j()
  {
    return IControllerService2.class.getName();
  }
}
