package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards typed characters to native code unless skipNextTextChange marks a programmatic change.
 */
final class InputTextWatcher implements TextWatcher
{
	final Game game;
	
	InputTextWatcher(Game game)
	{
		this.game = game;
	}

	public final void afterTextChanged(Editable editable)
	{
	}

	public final void beforeTextChanged(CharSequence text, int start, int count, int after)
	{
	}

	public final void onTextChanged(CharSequence text, int start, int before, int count)
	{
		if (!Game.skipNextTextChange)
		{
			if (text.length() > 0)
			{
				if (count > before)
				{
					// Every character of the whole text is sent on each insertion, not just the
					// new ones.
					for (int i = 0; i < text.length(); i++)
					{
						char c = text.charAt(i);
						GL2JNILib.keyboardKeyPressed(c, text.length());
					}

					// Clears the buffer after sending when no textbox is shown and fullscreenIme is off.
					if (!Game.textboxVisible() && !Game.fullscreenIme)
					{
						Game.keyboard.text = "";
						game.editText.attachedKeyboard.sendText("");
					}
				}
			}
		} else
		{
			// Consumes the skip flag so only one change is ignored.
			Game.skipNextTextChange = false;
		}
	}
}
