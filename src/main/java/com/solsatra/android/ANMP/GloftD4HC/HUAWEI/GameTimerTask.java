package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import java.util.TimerTask;

/**
 * Forwards each timer tick to Game.onTimerTick.
 */
final class GameTimerTask extends TimerTask
{
	final Game game;

	GameTimerTask(Game game1)
	{
		game = game1;
	}

	public final void run()
	{
		Game.onTimerTick(game);
	}
}
