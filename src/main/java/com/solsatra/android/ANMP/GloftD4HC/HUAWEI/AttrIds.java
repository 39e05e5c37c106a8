/*
 * Holds 32 public int constants under numbered names, with no other members besides the
 * constructor. The values are distinct and consecutive, running from 2130771968 to 2130771999, but
 * the numbers in the names do not follow the order of the values.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public final class AttrIds
{
  public static final int ATTR_ID_1 = 2130771987;
  public static final int ATTR_ID_10 = 2130771981;
  public static final int ATTR_ID_11 = 2130771985;
  public static final int ATTR_ID_12 = 2130771982;
  public static final int ATTR_ID_13 = 2130771983;
  public static final int ATTR_ID_14 = 2130771986;
  public static final int ATTR_ID_15 = 2130771975;
  public static final int ATTR_ID_16 = 2130771984;
  public static final int ATTR_ID_17 = 2130771976;
  public static final int ATTR_ID_18 = 2130771977;
  public static final int ATTR_ID_19 = 2130771978;
  public static final int ATTR_ID_2 = 2130771988;
  /**
   * ATTR_ID_20 holds the lowest value, 2130771968, and ATTR_ID_9 is next at 2130771969.
   */
  public static final int ATTR_ID_20 = 2130771968;
  public static final int ATTR_ID_21 = 2130771979;
  public static final int ATTR_ID_22 = 2130771970;
  public static final int ATTR_ID_23 = 2130771973;
  public static final int ATTR_ID_24 = 2130771971;
  public static final int ATTR_ID_25 = 2130771992;
  public static final int ATTR_ID_26 = 2130771993;
  public static final int ATTR_ID_27 = 2130771994;
  public static final int ATTR_ID_28 = 2130771995;
  public static final int ATTR_ID_29 = 2130771996;
  public static final int ATTR_ID_3 = 2130771989;
  public static final int ATTR_ID_30 = 2130771997;
  public static final int ATTR_ID_31 = 2130771998;
  /**
   * ATTR_ID_32 holds the highest value, 2130771999, so all 32 slots in the range are used.
   */
  public static final int ATTR_ID_32 = 2130771999;
  public static final int ATTR_ID_4 = 2130771990;
  public static final int ATTR_ID_5 = 2130771991;
  public static final int ATTR_ID_6 = 2130771980;
  public static final int ATTR_ID_7 = 2130771974;
  public static final int ATTR_ID_8 = 2130771972;
  public static final int ATTR_ID_9 = 2130771969;
  
  /**
   * The public constructor lets the class be instantiated, though instances carry no state.
   */
  public AttrIds() {}
}
