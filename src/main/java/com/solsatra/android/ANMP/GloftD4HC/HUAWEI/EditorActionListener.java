/*
 * Handles the soft keyboard's action button for the game's text field. On Done it pushes the
 * field's whole text, then an Enter key, to the attached keyboard object.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener
{
	final Game game;
	
	EditorActionListener(Game game)
	{
		this.game = game;
	}

	public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent)
	{
		// Done submits the text and then sends Enter, mirroring GameKeyListener.
		if (actionId == EditorInfo.IME_ACTION_DONE && game.editText != null && game.editText.attachedKeyboard != null)
		{
			game.editText.attachedKeyboard.sendText(game.editText.getText().toString());
			game.editText.attachedKeyboard.sendKey(KeyEvent.KEYCODE_ENTER);
		}
		// Returning false lets the TextView carry out its own default handling for the action as
		// well.
		return false;
	}
}
