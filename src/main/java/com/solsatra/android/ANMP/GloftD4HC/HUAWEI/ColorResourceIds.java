package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

// Color resource ids; each name ends in the entry index within the resource type.
public final class ColorResourceIds {

	/**
	 * Each value is 2131034112 plus the index, where 2131034112 is 0x7F050000 and 0x05 is the type
	 * byte. For example, COLOR_ID_8 is 2131034120.
	 */
	public final static int COLOR_ID_0 = 2131034112;
	public final static int COLOR_ID_1 = 2131034113;
	public final static int COLOR_ID_2 = 2131034114;
	public final static int COLOR_ID_3 = 2131034115;
	public final static int COLOR_ID_4 = 2131034116;
	public final static int COLOR_ID_5 = 2131034117;
	public final static int COLOR_ID_6 = 2131034118;
	public final static int COLOR_ID_7 = 2131034119;
	public final static int COLOR_ID_8 = 2131034120;
}
