/*
 * Turns the third colour bar's position into a matrix value for the current mode and shows it in
 * the label. When the drag ends, saving is left to ColorSeekBarListener.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.widget.SeekBar;

/**
 * Third bar of the colour panel: column 2 of the matrix, shown in lumValue. Mode 4 leaves it
 * disabled.
 */
final class LuminanceSeekListener implements SeekBar.OnSeekBarChangeListener {
	final ColorCorrector corrector;

	LuminanceSeekListener(ColorCorrector corrector) {
		this.corrector = corrector;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The mode picks the matrix row, so each mode keeps its own third-column value; any other
		// mode changes nothing.
		switch (corrector.mode) {
		case 0:
			// Progress is divided by 100, so 150 gives 1.5; mode 0 shows that value as it is.
			corrector.matrix[0][2] = seekBar.getProgress() / 100.0F;
			corrector.lumValue.setText("lum= " + corrector.matrix[0][2]);
			break;
		case 1:
			corrector.matrix[1][2] = seekBar.getProgress() / 100.0F;
			// Modes 1 to 3 show the offset from 1, so a progress of 150 reads "sat.b= 0.5".
			corrector.lumValue.setText("sat.b= " + (corrector.matrix[1][2] - 1));
			break;
		case 2:
			corrector.matrix[2][2] = seekBar.getProgress() / 100.0F;
			corrector.lumValue.setText("lum.b= " + (corrector.matrix[2][2] - 1));
			break;
		case 3:
			corrector.matrix[3][2] = seekBar.getProgress() / 100.0F;
			corrector.lumValue.setText("brig.b= " + (corrector.matrix[3][2] - 1));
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
