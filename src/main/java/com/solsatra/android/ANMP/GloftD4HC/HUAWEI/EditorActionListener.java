package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.KeyEvent;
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
		// Action 6 submits the text and then sends key 66, mirroring GameKeyListener.
		if (i == 6 && game.editText != null && game.editText.attachedKeyboard != null)
		{
			game.editText.attachedKeyboard.sendText(game.editText.getText().toString());
			game.editText.attachedKeyboard.sendKey(66);
		}
		return false;
	}
}
