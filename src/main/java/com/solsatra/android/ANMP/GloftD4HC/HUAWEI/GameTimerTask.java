/*
 * On each run, on the timer's own thread, hands its Game to the static Game.onTimerTick.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import java.util.TimerTask;

final class GameTimerTask extends TimerTask
{
	final Game game;

	GameTimerTask(Game game)
	{
		this.game = game;
	}

	public final void run()
	{
		Game.onTimerTick(game);
	}
}
