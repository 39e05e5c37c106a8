/*
 * Reports feedback outcomes. RESULT_OK must stay 0, because HSFeedback treats a result of 0 as
 * nothing to report.
 */
package com.jalvatia.hailstone;

/**
 * Feedback callback interface.
 * 
 */
public interface FeedbackCallback {
	
	public static int RESULT_OK = 0;
	public static int RESULT_TOO_FREQUENT = 1;
	public static int RESULT_INVALID_LENGTH = 2;
	public static int RESULT_ERROR = -1;
	
	public void onFeedbackResult(int result, String reason);
}
