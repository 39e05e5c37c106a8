/*
 * Holds 59 public int constants named STRING_ID_1 to STRING_ID_59. Their values are distinct and
 * fill the range 2131296256 to 2131296314 with no gaps, so each value maps back to exactly one
 * name. The declaration order sorts the names as text (1, 10, 11 … 19, 2, 20 …), which matches
 * neither the numeric suffixes nor the values.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public final class StringIds
{
  /**
   * The suffix says nothing about the value: STRING_ID_1 is 2131296273, the eighteenth value from
   * the bottom.
   */
  public static final int STRING_ID_1 = 2131296273;
  public static final int STRING_ID_10 = 2131296259;
  public static final int STRING_ID_11 = 2131296266;
  public static final int STRING_ID_12 = 2131296262;
  public static final int STRING_ID_13 = 2131296264;
  public static final int STRING_ID_14 = 2131296265;
  public static final int STRING_ID_15 = 2131296263;
  /**
   * STRING_ID_16 and STRING_ID_17 hold the two highest values, 2131296313 and 2131296314.
   */
  public static final int STRING_ID_16 = 2131296313;
  public static final int STRING_ID_17 = 2131296314;
  public static final int STRING_ID_18 = 2131296269;
  public static final int STRING_ID_19 = 2131296270;
  public static final int STRING_ID_2 = 2131296277;
  public static final int STRING_ID_20 = 2131296271;
  public static final int STRING_ID_21 = 2131296268;
  public static final int STRING_ID_22 = 2131296281;
  public static final int STRING_ID_23 = 2131296278;
  public static final int STRING_ID_24 = 2131296272;
  public static final int STRING_ID_25 = 2131296279;
  public static final int STRING_ID_26 = 2131296280;
  public static final int STRING_ID_27 = 2131296289;
  public static final int STRING_ID_28 = 2131296286;
  public static final int STRING_ID_29 = 2131296290;
  public static final int STRING_ID_3 = 2131296275;
  public static final int STRING_ID_30 = 2131296284;
  public static final int STRING_ID_31 = 2131296287;
  public static final int STRING_ID_32 = 2131296288;
  public static final int STRING_ID_33 = 2131296285;
  public static final int STRING_ID_34 = 2131296283;
  public static final int STRING_ID_35 = 2131296282;
  public static final int STRING_ID_36 = 2131296295;
  public static final int STRING_ID_37 = 2131296294;
  public static final int STRING_ID_38 = 2131296291;
  public static final int STRING_ID_39 = 2131296301;
  public static final int STRING_ID_4 = 2131296274;
  public static final int STRING_ID_40 = 2131296299;
  public static final int STRING_ID_41 = 2131296292;
  public static final int STRING_ID_42 = 2131296298;
  public static final int STRING_ID_43 = 2131296300;
  public static final int STRING_ID_44 = 2131296296;
  public static final int STRING_ID_45 = 2131296293;
  public static final int STRING_ID_46 = 2131296297;
  public static final int STRING_ID_47 = 2131296309;
  public static final int STRING_ID_48 = 2131296303;
  public static final int STRING_ID_49 = 2131296311;
  public static final int STRING_ID_5 = 2131296276;
  public static final int STRING_ID_50 = 2131296302;
  public static final int STRING_ID_51 = 2131296312;
  public static final int STRING_ID_52 = 2131296305;
  /**
   * STRING_ID_53 is second lowest at 2131296257, and STRING_ID_7 follows at 2131296258.
   */
  public static final int STRING_ID_53 = 2131296257;
  public static final int STRING_ID_54 = 2131296304;
  public static final int STRING_ID_55 = 2131296310;
  public static final int STRING_ID_56 = 2131296307;
  public static final int STRING_ID_57 = 2131296308;
  public static final int STRING_ID_58 = 2131296306;
  /**
   * STRING_ID_59 holds the lowest value, 2131296256; from there the range spans 2131296314 −
   * 2131296256 + 1 = 59 values, one per constant.
   */
  public static final int STRING_ID_59 = 2131296256;
  public static final int STRING_ID_6 = 2131296267;
  public static final int STRING_ID_7 = 2131296258;
  public static final int STRING_ID_8 = 2131296260;
  public static final int STRING_ID_9 = 2131296261;
  
  /**
   * The public constructor allows instances, which carry no state; all access is through the
   * static fields.
   */
  public StringIds() {}
}
