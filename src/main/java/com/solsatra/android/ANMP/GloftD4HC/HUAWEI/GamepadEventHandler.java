package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;

import com.vallerel.controller.Controller;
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
  
  public void a(KeyEvent event)
  {
    // the converted Android event is built but never used
    new android.view.KeyEvent(0L, event.b(), event.c(), event.d(), 0, 0, -1, -1, 0, 0);
    // Action c() follows Android's KeyEvent convention.
    boolean pressed = event.c() == android.view.KeyEvent.ACTION_DOWN;
    GL2JNILib.GamepadKeyEvent("POWERA", "POWERA INPUT", event.d(), pressed);
  }
  
  public void a(MotionEvent event)
  {
    // Reads the X, Y, Z and RZ axes and passes them to GenericGamePad in that order.
    float leftX = event.a(android.view.MotionEvent.AXIS_X);
    float leftY = event.a(android.view.MotionEvent.AXIS_Y);
    float rightX = event.a(android.view.MotionEvent.AXIS_Z);
    float rightY = event.a(android.view.MotionEvent.AXIS_RZ);
    GenericGamePad.getInstance();
    GenericGamePad.onMotionEvent(leftX, leftY, rightX, rightY);
  }
  
  public void a(StateEvent event)
  {
    // the connection state: disconnected, connected or connecting
    if (event.d() == Controller.STATE_CONNECTION)
    {
      switch (event.c())
      {
      case Controller.ACTION_DISCONNECTED:
        POWERA.connected = false;
        break;
      case Controller.ACTION_CONNECTED:
        // On connect, a portable controller turns key simulation off before being marked
        // connected.
        if (POWERA.isMogaPortable())
        {
          GenericGamePad.getInstance();
          GenericGamePad.disableKeySimulation();
        }
        POWERA.connected = true;
        break;
      case Controller.ACTION_CONNECTING:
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
