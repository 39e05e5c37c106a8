/*
 * Turns the second colour bar's position into the current mode's column 1 matrix value and updates
 * its label. Releasing the bar hands saving to ColorSeekBarListener.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.widget.SeekBar;

/**
 * Second bar of the colour panel: column 1 of the matrix, shown in satValue. Mode 4 leaves it
 * disabled.
 */
final class SaturationSeekListener implements SeekBar.OnSeekBarChangeListener {
	final ColorCorrector corrector;

	SaturationSeekListener(ColorCorrector corrector) {
		this.corrector = corrector;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// corrector.mode is the row written, so switching modes keeps each row's value; modes
		// outside 0 to 3 leave the matrix and the label untouched.
		switch (corrector.mode) {
		case 0:
			// The position is divided by 100, so 75 becomes 0.75, shown unchanged in mode 0.
			corrector.matrix[0][1] = seekBar.getProgress() / 100.0F;
			corrector.satValue.setText("sat= " + corrector.matrix[0][1]);
			break;
		case 1:
			corrector.matrix[1][1] = seekBar.getProgress() / 100.0F;
			// Rows 1 to 3 are labelled as the distance from 1, so a progress of 75 shows "sat.g=
			// -0.25".
			corrector.satValue.setText("sat.g= " + (corrector.matrix[1][1] - 1));
			break;
		case 2:
			corrector.matrix[2][1] = seekBar.getProgress() / 100.0F;
			corrector.satValue.setText("lum.g= " + (corrector.matrix[2][1] - 1));
			break;
		case 3:
			corrector.matrix[3][1] = seekBar.getProgress() / 100.0F;
			corrector.satValue.setText("brig.g= " + (corrector.matrix[3][1] - 1));
			break;
		default:
			break;
		}
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Saves the values as the hue bar does.
	 */
	public final void onStopTrackingTouch(SeekBar seekBar) {
		new ColorSeekBarListener(corrector).onStopTrackingTouch(seekBar);
	}
}
