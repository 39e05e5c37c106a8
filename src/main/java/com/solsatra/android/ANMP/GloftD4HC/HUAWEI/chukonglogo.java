/*
 * Shows a logo video in a centered view and finishes the activity when the clip ends. The view is
 * sized to a 1024 by 768 box, scaled by the smaller of two ratios: the long screen side against
 * 1024 and the short side against 768. The layout is stored in a static field that each onCreate
 * replaces.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public class chukonglogo extends Activity {
	static RelativeLayout layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams lp = null;
		VideoView logo = new VideoView(this);
		Display display = this.getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		int temp;

		// Keep the larger screen dimension in height
		if(width >= height)
		{
			temp = width;
			width = height;
			height = temp;
		}	

		// Example: a 1280x800 display gives 1280/1024 = 1.25 and 800/768 ≈ 1.0417; the smaller
		// ratio wins, so the view is about 1066 by 800.
		float scalew = (float)height / (float)1024;
		float scaleh = (float)width / (float)768;

		float scale = Math.min(scalew, scaleh);
		float lw = 1024 * scale;
		float lh = 768 * scale;

		lp = new RelativeLayout.LayoutParams((int)lw, (int)lh); 
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layout.setBackgroundColor(Color.TRANSPARENT);
		layout.addView(logo,lp);
		this.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// The video is loaded as a raw resource by its decimal id through an android.resource
		// path.
		logo.setVideoPath("android.resource://" + getPackageName() + "/2131034112");  
		logo.start();  
		// The listener is attached after start and finishes this activity once playback completes.
		logo.setOnCompletionListener(new FinishOnCompletionListener(this, this));
		
	}
}
