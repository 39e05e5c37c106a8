/*
 * Runs one feedback upload off the calling thread. It posts the prepared record with
 * HTTPMethod.postZlib, parses the JSON reply and reports through HSFeedback.feedbackResult. Only a
 * status of "ok" reports success and sets lastSubmitTime, which starts the three-minute throttle;
 * any exception reports RESULT_ERROR.
 */
package com.jalvatia.hailstone.HSFeedback;

import com.jalvatia.hailstone.FeedbackCallback;
import com.jalvatia.hailstone.HSInstance;
import com.jalvatia.hailstone.HSUtils.HTTPMethod;

import org.json.JSONObject;

final class FeedbackThread extends Thread
{

	private final String message;

	FeedbackThread(String message)
	{
		this.message = message;
	}

	@Override
	public final void run()
	{
		try
		{
			String res = HTTPMethod.postZlib("http://feedback.analytics-host.example/?s1/feedback" , message);
			HSInstance.LogD("HSFeedback", "feedback url : " + "http://feedback.analytics-host.example/?s1/feedback");
			HSInstance.LogD("HSFeedback", "feedback params : " + message.length() + " characters");
			HSInstance.LogD("HSFeedback", "feedback result : " + res);

			JSONObject json = new JSONObject(res);

			if (json.getString("status").equals("ok"))
			{
				HSFeedback.feedbackResult(FeedbackCallback.RESULT_OK, "Feedback successful");
				HSFeedback.lastSubmitTime = HSFeedback.getCurTime();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			HSFeedback.feedbackResult(FeedbackCallback.RESULT_ERROR, "Feedback failed when connecting service");
		}
		// Cleared on both paths so that checkStatus accepts the next submission; feedbackToServer
		// set it before starting this thread.
		HSFeedback.submitting = false;
	}
}
