package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;

import com.vallerel.controller.KeyEvent;
import com.vallerel.controller.MotionEvent;
import com.vallerel.controller.StateEvent;

/**
 * Receives gamepad key, motion and state events and forwards them to the native layer and
 * GenericGamePad.
 */
final class GamepadEventHandler implements com.vallerel.controller.k
{
  Activity activity;
  
  public final void setActivity(Activity activity)
  {
    this.activity = activity;
  }
  
  public void a(KeyEvent paramKeyEvent)
  {
    // the converted Android event is built but never used
    new android.view.KeyEvent(0L, paramKeyEvent.b(), paramKeyEvent.c(), paramKeyEvent.d(), 0, 0, -1, -1, 0, 0);
    // True when action c() is 0, which by Android's KeyEvent convention is a press.
    boolean bool = paramKeyEvent.c() == 0;
    GL2JNILib.GamepadKeyEvent("POWERA", "POWERA INPUT", paramKeyEvent.d(), bool);
  }
  
  public void a(MotionEvent paramMotionEvent)
  {
    // Reads axes 0, 1, 11 and 14 and passes them to GenericGamePad in that order.
    float f1 = paramMotionEvent.a(0);
    float f2 = paramMotionEvent.a(1);
    float f3 = paramMotionEvent.a(11);
    float f4 = paramMotionEvent.a(14);
    GenericGamePad.getInstance();
    GenericGamePad.onMotionEvent(f1, f2, f3, f4);
  }
  
  public void a(StateEvent paramStateEvent)
  {
    // state 1 reports connection changes: 0 disconnected, 1 connected, 2 connecting
    if (paramStateEvent.d() == 1)
    {
      switch (paramStateEvent.c())
      {
      case 0:
        POWERA.connected = false;
        break;
      case 1:
        // On connect, a portable controller turns key simulation off before being marked
        // connected.
        if (POWERA.isMogaPortable())
        {
          GenericGamePad.getInstance();
          GenericGamePad.disableKeySimulation();
        }
        POWERA.connected = true;
        break;
      case 2:
        POWERA.connected = false;
        break;
      default:
        break;
      }
    }
    // The connection state is sent even for events that did not change it.
    GenericGamePad.getInstance();
    GenericGamePad.onStateChanged(POWERA.connected);
  }
}
