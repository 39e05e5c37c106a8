/*
 * Runs on the looper of the thread that created it and applies keyboard requests, keyed by
 * message.what, to the hidden text input layout. Code 2 sets up the edit field from the shared
 * Game.keyboard settings and shows it, 3 hides the layout, and 4 copies the keyboard's text into
 * the field. Other codes and null messages are ignored, and each case does nothing when a view or
 * the keyboard it needs is null.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class InputHandler extends Handler {
	final Game game;

	InputHandler(Game game) {
		this.game = game;
	}

	public final void handleMessage(Message message) {
		if (message != null) {
			switch (message.what) {
			default:
				break;
			case 3:
				if (game.hiddenLayout != null)
					game.hiddenLayout.setVisibility(android.view.View.GONE);
				break;
			case 4:
				if (game.editText != null && Game.keyboard != null
						&& Game.keyboard.text != null) {
					String s = new String(Game.keyboard.text);
					game.editText.setText(s,
							TextView.BufferType.EDITABLE);
				}
				break;
			case 2:
				if (game.hiddenLayout != null && game.editText != null
						&& Game.keyboard != null && Game.keyboard.text != null) {
					// Marks the next text change as programmatic so it can be told apart from
					// typing.
					Game.skipNextTextChange = true;
					// With fullscreenIme off, IME_FLAG_NO_EXTRACT_UI stops the keyboard from
					// opening its own fullscreen editor. Either way the action button is Done.
					if (!Game.fullscreenIme)
						game.editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
					else
						game.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
					// A secure keyboard always gets a masked password field, and
					// keyboard.inputType is ignored in that case.
					if (Game.keyboard.secure) {
						game.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						game.editText.setTransformationMethod(new PasswordTransformationMethod());
					} else {
						game.editText.setInputType(Game.keyboard.inputType);
						game.editText.setTransformationMethod(new SingleLineTransformationMethod());
					}
					// The single filter replaces any earlier ones, so the field accepts at most
					// keyboard.maxLength characters. A limit from an earlier request is not kept.
					InputFilter filters[] = new InputFilter[1];
					filters[0] = new InputFilter.LengthFilter(
							Game.keyboard.maxLength);
					game.editText.setFilters(filters);
					game.editText.setEnabled(true);
					game.hiddenLayout.setVisibility(android.view.View.VISIBLE);
					game.editText.setVisibility(android.view.View.VISIBLE);
					// Focus goes first to the layout and then to the edit field, so the field
					// holds focus at the end.
					game.hiddenLayout.setFocusable(true);
					game.hiddenLayout.requestFocus();
					game.editText.requestFocus();
				}
				break;
			}
		}
	}
}
