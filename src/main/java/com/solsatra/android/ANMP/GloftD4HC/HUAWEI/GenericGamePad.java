/*
 * Forwards gamepad input to the native layer through GL2JNILib. Stick positions go out as analog
 * stick events for stick 0 and stick 1, and controller presence turns the native HUD on or off.
 * Key events are remapped, then throttled, then sent. The throttle keeps its state in the static
 * lastModifierKeyTime, which both throttle methods read and update.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.KeyEvent;

public class GenericGamePad
{
    private static GenericGamePad instance;
    /**
     * Time in milliseconds of the last accepted L or R press. It is static, so one throttle window
     * covers every caller.
     */
    static long lastModifierKeyTime = 0;

    private GenericGamePad() {
    }

    // Lets a shoulder key (L/R) press through at most once every 600 ms.
    private boolean shouldSendKey(int keyCode, boolean pressed) {
        boolean handled = true;
        if (pressed) {
            long ticks = System.currentTimeMillis();
            if (GamePadCode.KEY_R.matches(keyCode) || GamePadCode.KEY_L.matches(keyCode))
                if (ticks - lastModifierKeyTime > 600)
                    lastModifierKeyTime = ticks;
                else
                    handled = false;
        }
        return handled;
    }

    /**
     * Returns false only for an L or R code that arrives 600 ms or less after the last accepted
     * one. A rejected press does not move the timestamp. For example, presses at 1000, 1500 and
     * 1700 give accept, drop (500 is not over 600) and accept (700). Every other code returns true
     * and leaves the time unchanged.
     */
    private static boolean canProcessKey(int keyCode) {
        boolean handled = true;
        long ticks = System.currentTimeMillis();
        if (GamePadCode.KEY_R.matches(keyCode) || GamePadCode.KEY_L.matches(keyCode))
            if (ticks - lastModifierKeyTime > 600)
                lastModifierKeyTime = ticks;
            else
                handled = false;
        return handled;
    }

    public static void disableKeySimulation() {
        GL2JNILib.nativeDisableHardKeySimulation();
    }

    public static GenericGamePad getInstance()
    {
        // The instance is created on the first call and reused after that.
        if (instance == null)
            instance = new GenericGamePad();
        return instance;
    }

    public static void onMotionEvent(float newLX, float newLY, float newRX, float newRY) {
        GL2JNILib.AnalogicStickEvent("POWERA", "POWERA", 0, newLX, newLY);
        GL2JNILib.AnalogicStickEvent("POWERA", "POWERA", 1, newRX, newRY);
    }

    public static void onMotionEvent(float x, float y, int stickId) {
        // A centred reading (0, 0) is sent to both sticks, so both come back to rest. Any other
        // reading goes only to stickId.
        if (x == 0 && y == 0) {
            GL2JNILib.AnalogicStickEvent("POWERA", "POWERA", 0, x, y);
            GL2JNILib.AnalogicStickEvent("POWERA", "POWERA", 1, x, y);
        } else {
            GL2JNILib.AnalogicStickEvent("POWERA", "POWERA", stickId, x, y);
        }

    }

    public static void onStateChanged(boolean hasControllers) {
        if (hasControllers)
        {
            GL2JNILib.nativeToggleHUD(true);
        }
        else
            GL2JNILib.nativeToggleHUD(false);
    }

    public final void sendKeyEvent(int keyCode, boolean pressed)
    {
    	boolean send = true;
        // X, Y, DPAD_CENTER and BACK are remapped before the throttle check, so the throttle sees
        // the remapped code.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BUTTON_X:
                keyCode = GamePadCode.KEY_X.code;
                break;
            case KeyEvent.KEYCODE_BUTTON_Y:
                keyCode = GamePadCode.KEY_Y.code;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                keyCode = GamePadCode.KEY_A.code;
                break;
            case KeyEvent.KEYCODE_BACK:
                keyCode = GamePadCode.KEY_B.code;
                break;
        }

        // Only presses are throttled. A release is always forwarded, even when its press was
        // dropped.
        if (pressed)
            send = canProcessKey(keyCode);
        if (send) {
            GL2JNILib.GamepadKeyEvent("POWERA", "POWERA INPUT", keyCode, pressed);
        }
    }

}
