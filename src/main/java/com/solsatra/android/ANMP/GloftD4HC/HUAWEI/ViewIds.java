/*
 * Holds 11 int constants with distinct consecutive values from 2131558400 to 2131558410. VIEW_ID_1
 * is lowest and VIEW_ID_8 highest, and VIEW_ID_5, 7, 9 and 10 take the next four values in that
 * order.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public final class ViewIds
{
  public static final int VIEW_ID_1 = 2131558400;
  public static final int VIEW_ID_10 = 2131558404;
  public static final int VIEW_ID_11 = 2131558405;
  public static final int VIEW_ID_2 = 2131558406;
  public static final int VIEW_ID_3 = 2131558407;
  public static final int VIEW_ID_4 = 2131558408;
  public static final int VIEW_ID_5 = 2131558401;
  public static final int VIEW_ID_6 = 2131558409;
  public static final int VIEW_ID_7 = 2131558402;
  public static final int VIEW_ID_8 = 2131558410;
  public static final int VIEW_ID_9 = 2131558403;
  
  public ViewIds() {}
}
