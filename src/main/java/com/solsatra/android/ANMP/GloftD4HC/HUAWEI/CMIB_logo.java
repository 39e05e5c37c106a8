/*
 * Shows a full-screen splash of the drawable named cmiblogo, centered on a light-blue background,
 * and schedules a LogoTimeoutTask for 3000 ms later while the back key is swallowed.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Timer;

public class CMIB_logo extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		super.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		ImageView view = new ImageView(this);
		view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		view.setBackgroundColor(0xffeaf7ff);
		// The drawable is looked up by name; if it is absent, getIdentifier yields 0 and
		// getDrawable throws.
		view.setImageDrawable(this.getResources().getDrawable(
				this.getResources().getIdentifier("cmiblogo", "drawable",
						this.getPackageName())));
		super.setContentView(
				view,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));
		Timer mTimer = new Timer();
		mTimer.schedule(new LogoTimeoutTask(this), 3000);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
