package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Session tracking: a session runs while at least one activity is started. No analytics service
 * is part of this build, so session starts and ends go to the log.
 */
public final class GoogleAnalyticsTracker {
    private static final String TAG = "GoogleAnalyticsTracker";
    private static Context context;
    private static int startedActivities = 0;

    private GoogleAnalyticsTracker() {
    }

    public static void Init(Context c) {
        context = c;
    }

    public static void activityStart(Activity activity) {
        // Only the step up from zero starts a session, so moving between activities keeps one
        // session while the next starts before the last stops.
        if (startedActivities++ == 0)
            Log.d(TAG, "session start: " + activity.getClass().getSimpleName());
    }

    public static void activityStop(Activity activity) {
        // Stays at zero on an unmatched stop, so the count never goes negative.
        if (startedActivities > 0 && --startedActivities == 0)
            Log.d(TAG, "session end: " + activity.getClass().getSimpleName());
    }
}
