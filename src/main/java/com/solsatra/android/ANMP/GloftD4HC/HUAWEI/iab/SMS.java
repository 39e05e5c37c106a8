/*
 * Each send resets the shared flags, registers this receiver for the sent broadcast and schedules
 * itself as the time-out. Whichever comes first of the report, the time-out or an exception while
 * sending calls end, which sets the flags. Callers poll isCompleted and isFail; both stay false
 * while the message is pending.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

/**
 * The game's own purchase SMS ("<item> <sub id>" to the short code), sent with SmsManager. The
 * radio's sent report completes or fails it; with no report within TIMEOUT it fails.
 */
final class SMS extends BroadcastReceiver implements Runnable {
    private static final String SENT = "com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.SMS_SENT";
    private static final long TIMEOUT = 60000;
    /**
     * Static, so every instance shares one outcome; volatile so a reader on another thread sees
     * what end wrote.
     */
    private static volatile boolean completed = false;
    private static volatile boolean failed = false;
    private final String number;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context = null;

    SMS(String number) {
        this.number = number;
    }

    static boolean isCompleted() {
        return completed;
    }

    static boolean isFail() {
        return failed;
    }

    void send(String itemId, String subId) {
        completed = false;
        failed = false;
        // Kept in a field so end can unregister from the same application context, even after the
        // billing screens close.
        context = SUtils.getContext().getApplicationContext();
        context.registerReceiver(this, new IntentFilter(SENT));
        handler.postDelayed(this, TIMEOUT);
        try {
            PendingIntent sent = PendingIntent.getBroadcast(context, 0, new Intent(SENT), 0);
            SmsManager.getDefault().sendTextMessage(number, null, itemId + " " + subId, sent, null);
        } catch (Exception e) {
            end(false);
        }
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        // Only RESULT_OK counts as sent; any other result code fails the purchase.
        end(getResultCode() == Activity.RESULT_OK);
    }

    /** The time-out. */
    @Override
    public void run() {
        end(false);
    }

    /**
     * A null context means the send already ended: later calls return at once, so the receiver is
     * unregistered and the flags are set only once.
     */
    private synchronized void end(boolean sent) {
        if (context == null) {
            return;
        }
        handler.removeCallbacks(this);
        context.unregisterReceiver(this);
        context = null;
        completed = sent;
        failed = !sent;
    }
}
