package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

// View id resources; each name ends in the entry index within the resource type.
public final class IdResourceIds {

	/**
	 * Each value is 2131230720 plus the index, where 2131230720 is 0x7F080000 and 0x08 is the type
	 * byte. For example, ID_6 is 2131230726.
	 */
	public final static int ID_0 = 2131230720;
	public final static int ID_1 = 2131230721;
	public final static int ID_2 = 2131230722;
	public final static int ID_3 = 2131230723;
	/**
	 * The order runs 6, 4, 5 here. Only the name-to-value pairing matters.
	 */
	public final static int ID_6 = 2131230726;
	public final static int ID_4 = 2131230724;
	public final static int ID_5 = 2131230725;
	public final static int ID_8 = 2131230728;
	public final static int ID_9 = 2131230729;
	public final static int ID_7 = 2131230727;
}
