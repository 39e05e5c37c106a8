package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards typed characters to native code unless skipNextTextChange marks a programmatic change.
 */
final class InputTextWatcher implements TextWatcher
{
	final Game game;
	
	InputTextWatcher(Game game1)
	{
		game = game1;
	}

	public final void afterTextChanged(Editable editable)
	{
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		if (!Game.skipNextTextChange)
		{
			if (charsequence.length() > 0)
			{
				if (k > j)
				{
					// Every character of the whole text is sent on each insertion, not just the
					// new ones.
					for (int l = 0; l < charsequence.length(); l++)
					{
						char c = charsequence.charAt(l);
						GL2JNILib.keyboardKeyPressed(c, charsequence.length());
					}

					// Clears the buffer after sending when no textbox is shown and fullscreenIme is off.
					if (!Game.textboxVisible() && !Game.fullscreenIme)
					{
						Game.keyboard.text = "";
						game.editText.attachedKeyboard.sendText("");
					}
				}
			}
			return;
		} else
		{
			// Consumes the skip flag so only one change is ignored.
			Game.skipNextTextChange = false;
			return;
		}
	}
}
