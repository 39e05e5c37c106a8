package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener
{
	final Game game;
	
	EditorActionListener(Game game1)
	{
		game = game1;
	}

	public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
	{
		// Done submits the text and then sends Enter, mirroring GameKeyListener.
		if (i == EditorInfo.IME_ACTION_DONE && game.editText != null && game.editText.attachedKeyboard != null)
		{
			game.editText.attachedKeyboard.sendText(game.editText.getText().toString());
			game.editText.attachedKeyboard.sendKey(KeyEvent.KEYCODE_ENTER);
		}
		return false;
	}
}
