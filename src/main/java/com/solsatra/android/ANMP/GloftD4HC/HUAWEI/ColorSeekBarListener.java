/*
 * Lets a seek bar edit the color correction values held in a ColorCorrector. While the bar moves,
 * its progress divided by 100 goes into one matrix cell or into the global brightness, chosen by
 * corrector.mode, and a label shows the new value. When the drag ends, all twelve matrix values
 * and the brightness are written as one space-separated line to a per-model file in the game's SD
 * folder, and then the native side is told to apply them. Mode, matrix, brightness, label and
 * number format all live on the shared corrector.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.os.Build;
import android.widget.SeekBar;

import java.io.BufferedWriter;
import java.io.FileWriter;

final class ColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ColorCorrector corrector;

	ColorSeekBarListener(ColorCorrector corrector) {
		this.corrector = corrector;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only column 0 of rows 0 to 3 is edited here. Example: progress 150 stores 1.5, and modes
		// 1 to 3 show the value minus 1, so the label reads 0.5.
		switch (corrector.mode) {
		case 0:
			corrector.matrix[0][0] = seekBar.getProgress() / 100.0F;
			corrector.hueValue.setText("hue= " + corrector.matrix[0][0]);
			break;
		case 1:
			corrector.matrix[1][0] = seekBar.getProgress() / 100.0F;
			corrector.hueValue.setText("sat.r= " + (corrector.matrix[1][0] - 1));
			break;
		case 2:
			corrector.matrix[2][0] = seekBar.getProgress() / 100.0F;
			corrector.hueValue.setText("lum.r= " + (corrector.matrix[2][0] - 1));
			break;
		case 3:
			corrector.matrix[3][0] = seekBar.getProgress() / 100.0F;
			corrector.hueValue.setText("brig.r= " + (corrector.matrix[3][0] - 1));
			break;
		case 4:
			// Mode 4 falls through into default, which only breaks; a mode outside 0 to 4 changes
			// nothing.
			corrector.brightness = seekBar.getProgress() / 100.0F;
			corrector.hueValue.setText("brig= " + corrector.brightness);

		default:
			break;
		}
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		float[] hue = {
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[0][0])),
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[0][1])),
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[0][2]))
		};

		float[] saturation = {
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[1][0])),
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[1][1])),
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[1][2]))
		};

		float[] luminance = {
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[2][0])),
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[2][1])),
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[2][2]))
		};

		float[] brightness = {
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[3][0])),
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[3][1])),
			Float.parseFloat(corrector.decimalFormat.format(corrector.matrix[3][2]))
		};

		float globalBrightness = Float.parseFloat(corrector.decimalFormat.format(corrector.brightness));
		BufferedWriter configFile = null;
		try {
			// The file name is the device model followed by Conf.txt, so each model keeps its own
			// settings file.
			String configPath = corrector.game.getSDFolder() + "/" + Build.MODEL + "Conf.txt";
			configFile = new BufferedWriter(new FileWriter(configPath));
			// Order: the three hue values as stored, then the saturation, luminance and per-row
			// brightness values each minus 1, then the global brightness.
			configFile.write(
				corrector.matrix[0][0] + " " + corrector.matrix[0][1] + " " + corrector.matrix[0][2] + " "
				+ (corrector.matrix[1][0] - 1) + " " + (corrector.matrix[1][1] - 1) + " " + (corrector.matrix[1][2] - 1) + " "
				+ (corrector.matrix[2][0] - 1) + " " + (corrector.matrix[2][1] - 1) + " " + (corrector.matrix[2][2] - 1) + " "
				+ (corrector.matrix[3][0] - 1) + " " + (corrector.matrix[3][1] - 1) + " " + (corrector.matrix[3][2] - 1) + " "
				+ corrector.brightness
			);
			configFile.close();
			// Called only after the write and close succeed; any exception skips it.
			ColorCorrector.nativeApplyChanges();
		}
		catch (Exception e) {
			// Closes the writer if it was opened and ignores errors from closing; the original
			// failure is dropped.
			try {
				if (configFile != null)
					configFile.close();
			}
			catch (Exception closing) {
			}
		}
	}
}
