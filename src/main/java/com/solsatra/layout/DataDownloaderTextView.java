/*
 * A TextView whose constructors each replace its typeface with a font loaded from assets. The
 * font's asset path is read from a string resource.
 */
package com.solsatra.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class DataDownloaderTextView extends TextView {

    /**
     * Private, so only code inside this class can build it without attributes.
     */
    private DataDownloaderTextView(Context context) {
        super(context);
        applyFont();
    }

    public DataDownloaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public DataDownloaderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    private void applyFont() {
        // Skipped in the layout editor preview, which keeps the default font there.
        if (!isInEditMode()) {
            try {
                setTypeface(Typeface.createFromAsset(
                        getContext().getAssets(),
                        getContext().getString(2131099702)));
            } catch (Exception e) {
                // font could not be loaded: keep the default typeface
            }
        }
    }
}
