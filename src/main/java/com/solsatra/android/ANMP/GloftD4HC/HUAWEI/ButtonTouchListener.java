/*
 * Gives an ImageButton a pressed look with a translucent dark filter while a finger is on it, and
 * closes the page when the finger lifts inside it. Dragging out of or releasing outside its bounds
 * clears the tint instead.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

final class ButtonTouchListener implements View.OnTouchListener
{
	final IGPFreemiumActivity activity;
	
	ButtonTouchListener(IGPFreemiumActivity activity)
	{
		this.activity = activity;
	}
	
	public final boolean onTouch(View view, MotionEvent event)
	{
		float x = event.getX();
		float y = event.getY();
		// Bounds use the view's own coordinates, so x from 0 to width and y from 0 to height count
		// as inside. Other actions return false and are not consumed.
		switch (event.getAction())
		{
			default:
			return false;
			case MotionEvent.ACTION_DOWN:
			((ImageButton) view).setColorFilter(Color.argb(100, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
			return true;
			case MotionEvent.ACTION_MOVE:
			if (x < 0.0F || x > view.getWidth() || y < 0.0F || y > view.getHeight())
			{
				((ImageButton) view).setColorFilter(Color.argb(0, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
				return true;
			} else
			{
				((ImageButton) view).setColorFilter(Color.argb(100, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
				return true;
			}
			case MotionEvent.ACTION_UP:
			if (x < 0.0F || x > view.getWidth() || y < 0.0F || y > view.getHeight())
			{
				((ImageButton) view).setColorFilter(Color.argb(0, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
				return true;
			} else
			{
				// Only a release inside the button closes the page, and the tint is left on.
				activity.finishPage();
				return true;
			}
		}
	}
}
