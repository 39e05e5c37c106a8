/*
 * Wraps an input connection so that deleting exactly one character before the cursor, and none
 * after, goes through as a DEL key press and release instead of a text edit. Every other delete
 * request goes to the wrapped connection unchanged.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

final class BackspaceInputConnection extends InputConnectionWrapper {
    final gEditText editText;

    public BackspaceInputConnection(gEditText editText, InputConnection target, boolean mutable) {
        // The mutable argument is ignored and the wrapper is always built mutable, so
        // InputConnectionWrapper.setTarget can later replace the target.
        super(target, true);
        this.editText = editText;
    }

    // A single-character backward delete is sent as a DEL key press instead
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
       boolean returnVal = true;
       if (beforeLength == 1 && afterLength == 0) {
          // Returns true only if both events are accepted; because of the short-circuit ||, a
          // rejected down event means the up event is never sent.
          if (!this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) || !this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
             returnVal = false;
       } else {
          returnVal = super.deleteSurroundingText(beforeLength, afterLength);
       }
       return returnVal;
    }
}
