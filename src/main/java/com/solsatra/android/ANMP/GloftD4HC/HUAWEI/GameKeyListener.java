/*
 * Lets hardware keys on the text field drive the game's keyboard object. Submit keys stamp
 * Game.lastKeyTime and flush the text plus Enter. Delete reaches native code as a space with a
 * length of 0.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter, Back and Search all submit the text followed by an Enter key, once, on key down.
 */
final class GameKeyListener implements View.OnKeyListener {
	final Game game;

	GameKeyListener(Game game) {
		this.game = game;
	}

	public final boolean onKey(View view, int keyCode, KeyEvent keyevent) {
		if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_SEARCH) && keyevent.getAction() == KeyEvent.ACTION_DOWN) {
			// The timestamp is recorded even when no keyboard is attached.
			Game.lastKeyTime = System.currentTimeMillis();
			if (game.editText != null && game.editText.attachedKeyboard != null) {
				game.editText.attachedKeyboard.sendText(
						game.editText.getText().toString());
				game.editText.attachedKeyboard
						.sendKey(KeyEvent.KEYCODE_ENTER);
			}
		}
		if (keyCode == KeyEvent.KEYCODE_DEL && keyevent.getAction() == KeyEvent.ACTION_DOWN)
			GL2JNILib.keyboardKeyPressed(' ', 0);
		// Returning false for every key, Back included, leaves each key to the view's normal
		// handling.
		return false;
	}
}
