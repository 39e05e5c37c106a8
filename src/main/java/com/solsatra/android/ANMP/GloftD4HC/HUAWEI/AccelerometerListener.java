package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Passes raw accelerometer values to native code only when the change in magnitude is large.
 */
final class AccelerometerListener implements SensorEventListener
{
	final Game game;
	
	AccelerometerListener(Game game1)
	{
		game = game1;
	}

	public final void onAccuracyChanged(Sensor sensor, int i)
	{
	}

	public final void onSensorChanged(SensorEvent sensorevent)
	{
		float f = sensorevent.values[0];
		float f1 = sensorevent.values[1];
		float f2 = sensorevent.values[2];
		game.gravityZ = game.gravityY;
		// Previous magnitude is kept in gravityZ before this overwrite.
		game.gravityY = (float)Math.sqrt((f * f + f1 * f1 + f2 * f2));
		// A decaying sum of magnitude changes: each step keeps 90% of the old value plus the new
		// delta.
		game.gravityX = game.gravityY - game.gravityZ + game.gravityX * 0.9F;
		if (game.gravityX > 2.5D)
		{
			GL2JNILib.accelerometerEvent(f, f1, f2);
			return;
		}
		return;
	}
}
