package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Darkens the button while pressed and fires finishPage only if the finger lifts inside it.
 */
final class ButtonTouchListener implements View.OnTouchListener
{
	final IGPFreemiumActivity activity;
	
	ButtonTouchListener(IGPFreemiumActivity igpfreemiumactivity)
	{
		activity = igpfreemiumactivity;
	}
	
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		float f = motionevent.getX();
		float f1 = motionevent.getY();
		switch (motionevent.getAction())
		{
			default:
			return false;
			case 0:
			((ImageButton) view).setColorFilter(Color.argb(100, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
			return true;
			case 2:
			// Moving outside the bounds removes the tint and moving back restores it.
			if (f < 0.0F || f > (float) view.getWidth() || f1 < 0.0F || f1 > (float) view.getHeight())
			{
				((ImageButton) view).setColorFilter(Color.argb(0, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
				return true;
			} else
			{
				((ImageButton) view).setColorFilter(Color.argb(100, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
				return true;
			}
			case 1:
			if (f < 0.0F || f > (float) view.getWidth() || f1 < 0.0F || f1 > (float) view.getHeight())
			{
				((ImageButton) view).setColorFilter(Color.argb(0, 0, 0, 0), android.graphics.PorterDuff.Mode.SRC_ATOP);
				return true;
			} else
			{
				activity.finishPage();
				return true;
			}
		}
	}
}
