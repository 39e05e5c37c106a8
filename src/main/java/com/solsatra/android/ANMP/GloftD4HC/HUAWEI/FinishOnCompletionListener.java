/*
 * Closes the stored activity when the media player reports that playback is complete, so a video
 * screen ends when its clip does.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.media.MediaPlayer;

final class FinishOnCompletionListener implements MediaPlayer.OnCompletionListener {
	final chukonglogo logoActivity;
	final Activity activity;

	FinishOnCompletionListener(chukonglogo logo, Activity activity) {
		this.logoActivity = logo;
		this.activity = activity;
	}

	public final void onCompletion(MediaPlayer mp) {
		activity.finish();
	}
}
