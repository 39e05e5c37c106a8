/*
 * Checks, under Robolectric, that both data-downloader widgets, built with no attribute set, take
 * the typeface made from the font asset whose path a string resource gives, by comparing that path
 * with the family name the shadow typeface records.
 */
package com.solsatra.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Typeface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class DataDownloaderWidgetsTest {
	private static String fontOf(Typeface typeface) {
		return ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
	}

	@Test
	public void widgetsTakeTheFontAssetNamedByTheirString() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String asset = context.getString(0x7f060036);
		// Opening the asset first makes a missing font fail here with an IOException rather than
		// as a name mismatch.
		context.getAssets().open(asset).close();
		assertEquals(asset, fontOf(new DataDownloaderButton(context, null).getTypeface()));
		assertEquals(asset, fontOf(new DataDownloaderTextView(context, null).getTypeface()));
	}
}
