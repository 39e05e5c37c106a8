/*
 * Shows the soft keyboard for a view that gains focus and hides it when focus is lost. Hiding uses
 * the window token of game.editText rather than the view passed in, and both paths get the input
 * method service from Game.instance.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SoftInputFocusListener implements android.view.View.OnFocusChangeListener
{
	final Game game;
	
	SoftInputFocusListener(Game game)
	{
		this.game = game;
	}

	public final void onFocusChange(View view, boolean hasFocus)
	{
		if (hasFocus)
		((InputMethodManager)Game.instance.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
		else
		((InputMethodManager)Game.instance.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(game.editText.getWindowToken(), 0);
	}
}
