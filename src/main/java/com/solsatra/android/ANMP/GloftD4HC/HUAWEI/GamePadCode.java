package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.KeyEvent;

/**
 * Gamepad keys as sent to native code. L and R also match their second shoulder key (the
 * triggers), so the shoulder-key throttle covers both.
 */
public enum GamePadCode
{
    /**
     * A, B, X and Y repeat their code as the second code, so matches tests a single key.
     */
    KEY_A(KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_A),
    KEY_B(KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_B),
    KEY_X(KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_X),
    KEY_Y(KeyEvent.KEYCODE_BUTTON_Y, KeyEvent.KEYCODE_BUTTON_Y),
    KEY_L(KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_L2),
    KEY_R(KeyEvent.KEYCODE_BUTTON_R1, KeyEvent.KEYCODE_BUTTON_R2);

    public final int code;
    private final int secondCode;

    GamePadCode(int code, int secondCode)
    {
        this.code = code;
        this.secondCode = secondCode;
    }

    public boolean matches(int keyCode)
    {
        // KEY_L.matches(KEYCODE_BUTTON_L2) is true.
        return keyCode == code || keyCode == secondCode;
    }
}
