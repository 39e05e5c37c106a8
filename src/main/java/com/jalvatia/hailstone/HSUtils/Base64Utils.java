package com.jalvatia.hailstone.HSUtils;

import android.util.Base64;

public class Base64Utils {

	/**
	 * Standard Base64 on one line, as it goes into one field of the feedback line.
	 */
	public static String encode(byte[] data) {
		// NO_WRAP leaves out the line breaks that DEFAULT puts every 76 characters.
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
