/*
 * Validates and sends user feedback using static state shared by the whole process. feedback
 * stores the callback, and checkStatus refuses a call while an upload is running, within the
 * throttle interval, or with a message outside 6 to 250 characters. feedbackToServer then builds a
 * comma-separated record and hands it to FeedbackThread, which later clears submitting and sets
 * lastSubmitTime.
 */
package com.jalvatia.hailstone.HSFeedback;

import android.os.Build;

import com.jalvatia.hailstone.FeedbackCallback;
import com.jalvatia.hailstone.HSInstance;
import com.jalvatia.hailstone.HSUtils.Base64Utils;
import com.jalvatia.hailstone.HSUtils.Utils;

/*
 * send user feedback , feedback will be uploaded to the server only in current session.
 * this class provides the feedbacking control
 * 
 */

public class HSFeedback {

	private static final String TAG            = "HSFeedback";

	private static final String FEEDBACK_URL   = "http://feedback.analytics-host.example/?s1/feedback";
	private static final int MIN_LENGTH        = 6;
	private static final int MAX_LENGTH        = 250;

	private static final int SUBMIT_INTERVAL_MS = 1000 * 60 * 3;
	private static FeedbackCallback callback = null;

	static boolean submitting = false;
	static long lastSubmitTime = -1;


	/**
	 * A call made while submitting is true returns false with no callback, since result stays 0.
	 * The other two rejections report their code and reason.
	 */
	private static boolean checkStatus(String message, String contact) {
		boolean flag = false;
		String reason = null;
		int result = 0;
		if (submitting) {
			// a submission is already in progress
		} else {
			if(checkSubmitTime()) {
				if (message.length() >= MIN_LENGTH && message.length() <= MAX_LENGTH) {
					flag = true;
				} else {
					result = FeedbackCallback.RESULT_INVALID_LENGTH;
					reason = "The message must between " + MIN_LENGTH + " and " + MAX_LENGTH + " characters";
				}
			} else {
				result = FeedbackCallback.RESULT_TOO_FREQUENT;
				reason = "You can only submit feedback message once in every " + (SUBMIT_INTERVAL_MS / 60 / 1000) + " minutes";
			}
		}

		if (result != 0)
			feedbackResult(result, reason);

		return flag;
	}

	private static boolean checkSubmitTime() {
		// -1 means no feedback has succeeded yet. The comparison is strict, so a call exactly
		// 180000 ms after a success is still refused.
		return lastSubmitTime == -1 || getCurTime() - lastSubmitTime > SUBMIT_INTERVAL_MS;
	}

	public static void feedback(String message, String contact,
			FeedbackCallback callback) {
		// There is a single static slot, so a new call also replaces the callback that an
		// in-flight FeedbackThread will report to.
		HSFeedback.callback = callback;
		if (HSFeedback.checkStatus(message, contact)) {
			HSFeedback.feedbackToServer(message, contact);
		}
	}

	static void feedbackResult(int result, String reason) {
		FeedbackCallback r = HSFeedback.callback;
		HSInstance.LogD(TAG, "HSFeedback result code : " + result + " , message : " + reason);
		if (r != null)
			r.onFeedbackResult(result, reason);
	}

	private static void feedbackToServer(String message, String contact) {
		// Set before the thread starts, so a second call during the upload is refused by
		// checkStatus; getBytes below uses the platform default charset.
		submitting = true;

		String encodedMessage = Base64Utils.encode(message.getBytes());
		String res = Utils.getAppID() + "," + Utils.getChannalString() + "," + Utils.getUid()+","+Utils.getLocalMacAddress() + "," + contact
				+ "," + Utils.getVersionName() + "-" + Utils.getVersionCode() + ","
				+ Build.MANUFACTURER + "-" + Build.MODEL + "," + encodedMessage + "," + Utils.getImsiNumber();

		new FeedbackThread(res).start();
	}

	static long getCurTime() {
		return System.currentTimeMillis();
	}

}
