/*
 * One-shot timeout: start schedules a single task on a new Timer, and when it fires it cancels
 * XPlayer's HTTP object and flags it cancelled and idle.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ConnectionTimer extends TimerTask {
	private static Timer timer;
	
	public static void start(long delay)
	{
		timer = new Timer();
		timer.schedule(new ConnectionTimer(), delay);
	}
	
	public static void stop()
	{
		// Call only after start, since the timer is only assigned there.
		timer.cancel();
	}
	
	@Override
	public void run()
	{		
		HTTP whttp = XPlayer.getWHTTP();
		
		// Abort the pending request once the delay has elapsed
		whttp.cancel();
		whttp.cancelled = true;
		whttp.inProgress = false;
	}
}
