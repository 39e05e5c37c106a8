/*
 * Holds one resource id as a compile-time constant.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public final class MiscResourceIds {
	
	public static final int arrayResourceId = 2130968576;

}
