/*
 * Turns accelerometer readings into a decaying shake score kept on the shared Game object. It
 * forwards the raw axes to native code only when that score passes 2.5. Each event updates
 * accelLast, accelCurrent and shake in that order.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class AccelerometerListener implements SensorEventListener
{
	final Game game;
	
	AccelerometerListener(Game game)
	{
		this.game = game;
	}

	public final void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}

	public final void onSensorChanged(SensorEvent sensorevent)
	{
		float x = sensorevent.values[0];
		float y = sensorevent.values[1];
		float z = sensorevent.values[2];
		game.accelLast = game.accelCurrent;
		// Previous magnitude is kept in accelLast before this overwrite.
		game.accelCurrent = (float)Math.sqrt((x * x + y * y + z * z));
		// The shake score is a leaky sum, so a steady reading fades toward zero. Example: an old
		// score of 2.0 with the magnitude rising by 1.0 gives 1.0 + 1.8 = 2.8, which fires the
		// event.
		game.shake = game.accelCurrent - game.accelLast + game.shake * 0.9F;
		if (game.shake > 2.5D)
		{
			GL2JNILib.accelerometerEvent(x, y, z);
		}
	}
}
