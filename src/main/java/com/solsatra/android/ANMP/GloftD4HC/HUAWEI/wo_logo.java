/*
 * Full-screen splash activity that shows the drawable named wo_logo centered on a white background
 * with no title bar, then schedules a FinishTimerTask three seconds later on a new Timer.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import java.util.Timer;

public class wo_logo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires this before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setBackgroundColor(Color.WHITE);
		// The drawable is found by name at runtime; if it is missing, getIdentifier returns 0 and
		// getDrawable throws.
		imageView.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("wo_logo", "drawable", getPackageName())));
		setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Timer timer = new Timer();
        timer.schedule( new FinishTimerTask(this), 3000L);
	}
}
