/*
 * Builds a panel of three seek bars over a GL view and holds the color settings they edit. These
 * are a 4 by 3 matrix, whose row 0 is hue, saturation and luminance and whose rows 1 to 3 are
 * per-channel saturation, luminance and brightness factors, plus one overall brightness. init sets
 * every value to neutral and lays the panel over the view. handleKeyEvent toggles the panel with
 * back and steps a mode with the volume keys, rescaling the same three bars and labels to the row
 * or value that mode selects. sInstance is created when the class loads and returned by
 * getInstance.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ColorCorrector {
	/**
	 * Chooses what the bars show: 0 to 3 select matrix rows 0 to 3, and 4 selects brightness.
	 * handleKeyEvent keeps it in 0 to 4.
	 */
	int mode;
	RelativeLayout root;
	LinearLayout controlPanel;

	SeekBar hueSeekBar, satSeekBar, lumSeekBar;
	TextView hueTitle, satTitle, lumTitle, hueValue, satValue, lumValue;

	float brightness;

	// 4 rows of 3 values
	float[][] matrix;
	/**
	 * Holds a cell's value across setMax and writes it back. Whatever a listener does on a
	 * progress change from setMax, the cell keeps its earlier value before setProgress.
	 */
	float scratch;

	Game game;
	DecimalFormat decimalFormat;

	public static ColorCorrector sInstance = new ColorCorrector();

	public static ColorCorrector getInstance() {
		return sInstance;
	}

	public static native void nativeApplyChanges();

	private RelativeLayout getRoot() {
		return root;
	}

	private void handleKeyEvent(int keyCode) {
		// Back only shows or hides the panel and leaves mode unchanged.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (controlPanel.isShown())
				controlPanel.setVisibility(LinearLayout.GONE);
			else
				controlPanel.setVisibility(LinearLayout.VISIBLE);
		} else {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				mode++;
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				mode--;
			// Wraps both ways: volume up in mode 4 gives 5 % 5 = 0, and volume down in mode 0
			// gives -1, which is reset to 4. Any other key keeps mode but still refreshes the
			// bars.
			if (mode < 0)
				mode = 4;
			mode = mode % 5;
			switch (mode) {
			case 0:
				scratch = matrix[0][0];
				// Hue is held in degrees with two decimals: the max is 36000, so a hue of 120.5
				// sets progress 12050.
				hueSeekBar.setMax(new Float(360 * 100).intValue());
				matrix[0][0] = scratch;
				hueSeekBar
						.setProgress(new Float(matrix[0][0] * 100).intValue());
				hueValue.setText("hue= "
						+ new Float(matrix[0][0]));

				scratch = matrix[0][1];
				// Saturation and luminance from 0 to 2 map to progress 0 to 200, so the default of
				// 1 sits in the middle at 100.
				satSeekBar.setMax(new Float(200).intValue());
				matrix[0][1] = scratch;
				satSeekBar.setProgress(new Float(100 * matrix[0][1])
						.intValue());
				satValue.setText("sat= "
						+ new Float(matrix[0][1]));

				scratch = matrix[0][2];
				lumSeekBar.setMax(new Float(200).intValue());
				matrix[0][2] = scratch;
				lumSeekBar.setProgress(new Float(100 * matrix[0][2])
						.intValue());
				lumValue.setText("lum= "
						+ new Float(matrix[0][2]));

				break;
			case 1:
				scratch = matrix[1][0];
				hueSeekBar.setMax(new Float(200).intValue());
				matrix[1][0] = scratch;
				hueSeekBar.setProgress(new Float(100 * matrix[1][0])
						.intValue());
				// Factor rows are labelled as offsets from the neutral 1, so the default shows
				// 0.0.
				hueValue.setText("sat.r= "
						+ (matrix[1][0] - 1));

				scratch = matrix[1][1];
				satSeekBar.setMax(new Float(200).intValue());
				matrix[1][1] = scratch;
				satSeekBar.setProgress(new Float(100 * matrix[1][1])
						.intValue());
				satValue.setText("sat.g= "
						+ (matrix[1][1] - 1));

				scratch = matrix[1][2];
				lumSeekBar.setMax(new Float(200).intValue());
				matrix[1][2] = scratch;
				lumSeekBar.setProgress(new Float(100 * matrix[1][2])
						.intValue());
				lumValue.setText("sat.b= "
						+ (matrix[1][2] - 1));
				break;
			case 2:
				scratch = matrix[2][0];
				hueSeekBar.setMax(new Float(200).intValue());
				matrix[2][0] = scratch;
				hueSeekBar.setProgress(new Float(100 * matrix[2][0])
						.intValue());
				hueValue.setText("lum.r= "
						+ (matrix[2][0] - 1));

				scratch = matrix[2][1];
				satSeekBar.setMax(new Float(200).intValue());
				matrix[2][1] = scratch;
				satSeekBar.setProgress(new Float(100 * matrix[2][1])
						.intValue());
				satValue.setText("lum.g= "
						+ (matrix[2][1] - 1));

				scratch = matrix[2][2];
				lumSeekBar.setMax(new Float(200).intValue());
				matrix[2][2] = scratch;
				lumSeekBar.setProgress(new Float(100 * matrix[2][2])
						.intValue());
				lumValue.setText("lum.b= "
						+ (matrix[2][2] - 1));
				break;
			case 3:
				scratch = matrix[3][0];
				hueSeekBar.setMax(new Float(200).intValue());
				matrix[3][0] = scratch;
				hueSeekBar.setProgress(new Float(100 * matrix[3][0])
						.intValue());
				hueValue.setText("brig.r= "
						+ (matrix[3][0] - 1));

				scratch = matrix[3][1];
				satSeekBar.setMax(new Float(200).intValue());
				matrix[3][1] = scratch;
				satSeekBar.setProgress(new Float(100 * matrix[3][1])
						.intValue());
				satValue.setText("brig.g= "
						+ (matrix[3][1] - 1));

				scratch = matrix[3][2];
				lumSeekBar.setMax(new Float(200).intValue());
				matrix[3][2] = scratch;
				lumSeekBar.setProgress(new Float(100 * matrix[3][2])
						.intValue());
				lumValue.setText("brig.b= "
						+ (matrix[3][2] - 1));
				break;
			case 4:
				scratch = brightness;
				hueSeekBar.setMax(new Float(200).intValue());
				brightness = scratch;
				hueSeekBar
						.setProgress(new Float(100 * brightness).intValue());
				hueValue.setText("brig= "
						+ new Float(brightness));

				// The other two bars get max 0 and read Disabled, leaving only the first bar
				// active in this mode.
				satSeekBar.setMax(0);
				satSeekBar.setProgress(0);
				satValue.setText("Disabled");

				lumSeekBar.setMax(0);
				lumSeekBar.setProgress(0);
				lumValue.setText("Disabled");
				break;
			default:
				break;
			}
		}
	}

	private void init(Game pGame, GL2JNIView drawOverlay) {

		game = pGame;
		// The values are parsed back as floats, so they are formatted with a point in every locale.
		decimalFormat = new DecimalFormat(".####", new DecimalFormatSymbols(Locale.US));

		scratch = 0f;
		mode = 0;
		// All settings start neutral: hue 0, every factor 1, and brightness 1 below.
		matrix = new float[4][3];

		//hue
		matrix[0][0] = 0;
		//sat
		matrix[0][1] = 1;
		//lum
		matrix[0][2] = 1;

		//sat.r
		matrix[1][0] = 1;
		//sat.g
		matrix[1][1] = 1;
		//sat.b
		matrix[1][2] = 1;
		
		//lum.r
		matrix[2][0] = 1;
		//lum.g
		matrix[2][1] = 1;
		//lum.b
		matrix[2][2] = 1;

		//brig.r
		matrix[3][0] = 1;
		//brig.g
		matrix[3][1] = 1;
		//brig.b
		matrix[3][2] = 1;
		
		brightness = 1.0f;

		controlPanel = new LinearLayout(pGame);
		controlPanel.setOrientation(LinearLayout.VERTICAL);

		// 色相
		hueValue = new TextView(pGame);
		hueValue.setText("hue= 0.0");
		hueSeekBar = new SeekBar(pGame);
		// The initial bar states match the defaults and mode 0's scales: hue 0 of 36000, and
		// saturation and luminance at 100 of 200.
		hueSeekBar.setMax(36000);
		hueSeekBar.setProgress(0);
		// Each bar gets its own listener class, which is given this instance.
		hueSeekBar.setOnSeekBarChangeListener(new ColorSeekBarListener(this));
		controlPanel.addView(hueSeekBar);
		controlPanel.addView(hueValue);

		// 饱和度
		satValue = new TextView(pGame);
		satValue.setText("sat= 1.0");
		satSeekBar = new SeekBar(pGame);
		satSeekBar.setMax(200);
		satSeekBar.setProgress(100);
		satSeekBar.setOnSeekBarChangeListener(new SaturationSeekListener(this));
		controlPanel.addView(satSeekBar);
		controlPanel.addView(satValue);

		// 亮度
		lumValue = new TextView(pGame);
		lumValue.setText("lum= 1.0");
		lumSeekBar = new SeekBar(pGame);
		lumSeekBar.setMax(200);
		lumSeekBar.setProgress(100);
		lumSeekBar.setOnSeekBarChangeListener(new LuminanceSeekListener(this));
		controlPanel.addView(lumSeekBar);
		controlPanel.addView(lumValue);

		root = new RelativeLayout(pGame);
		RelativeLayout.LayoutParams glLp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		glLp.addRule(RelativeLayout.CENTER_VERTICAL);
		glLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The GL view fills the root. The panel is added after it, so it draws on top, pinned to
		// the top edge with 20 px side padding.
		root.addView(drawOverlay, glLp);
		RelativeLayout.LayoutParams lcLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lcLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lcLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		controlPanel.setPadding(20, 0, 20, 0);

		root.addView(controlPanel, lcLp);
	}

	/**
	 * A static method named like the class, not a constructor, because it declares a return type.
	 * The class keeps its implicit no-argument constructor.
	 */
	private static void ColorCorrector() {

	}
}
