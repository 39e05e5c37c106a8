/*
 * Holds four int constants with distinct consecutive values from 2131165184 to 2131165187;
 * COLOR_ID_3 is lowest and COLOR_ID_4 highest.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public final class ColorIds
{
  public static final int COLOR_ID_1 = 2131165186;
  public static final int COLOR_ID_2 = 2131165185;
  public static final int COLOR_ID_3 = 2131165184;
  public static final int COLOR_ID_4 = 2131165187;
  
  public ColorIds() {}
}
