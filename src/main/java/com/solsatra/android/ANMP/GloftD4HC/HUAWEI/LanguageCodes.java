/*
 * Holds package-private constants: thirteen lowercase three-letter language codes and eleven index
 * values from 0 to 10, each index equal to the suffix of its name.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public final class LanguageCodes
{
  /**
   * Brazilian and Portuguese get separate codes, bra and por, and so do Chinese and Mandarin, zho
   * and cmn, so these variants stay distinct.
   */
  static final String BRAZILIAN = "bra";
  static final String CHINESE = "zho";
  static final String ENGLISH = "eng";
  static final String FRENCH = "fra";
  static final String GERMAN = "deu";
  static final int LANG_INDEX_0 = 0;
  static final int LANG_INDEX_1 = 1;
  static final int LANG_INDEX_10 = 10;
  static final int LANG_INDEX_2 = 2;
  static final int LANG_INDEX_3 = 3;
  static final int LANG_INDEX_4 = 4;
  static final int LANG_INDEX_5 = 5;
  static final int LANG_INDEX_6 = 6;
  static final int LANG_INDEX_7 = 7;
  static final int LANG_INDEX_8 = 8;
  static final int LANG_INDEX_9 = 9;
  static final String ITALIAN = "ita";
  static final String JAPANESE = "jpn";
  static final String KOREAN = "kor";
  static final String MANDARIN = "cmn";
  static final String PORTUGUESE = "por";
  static final String RUSSIAN = "rus";
  static final String SPANISH = "spa";
  static final String TURKISH = "tur";
  
  public LanguageCodes() {}
}
