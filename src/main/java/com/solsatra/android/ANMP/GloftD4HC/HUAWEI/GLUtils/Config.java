/*
 * Holds compile-time constants for the package: a name string, paired boolean flags, integer
 * levels, four option strings and a version code string.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils;

public interface Config
{
	public static final String gameName		= "Game";

	public static final boolean flagE = true;

	public static final boolean flagF = false;
	public static final boolean flagFAlt = false;

	public static final boolean flagG = false;
	public static final boolean flagGAlt = true;

	/**
	 * The nine level values, levelH through levelN, are distinct integers covering 0 to 8.
	 */
	public static final int levelH = 1;

	public static final int levelI = 4;

	public static final int levelJ = 5;

	public static final int levelL = 7;

	public static final int levelM = 2;

	public static final int levelK = 0;
	public static final int levelKAlt = 6;
	public static final int levelMAlt = 8;

	public static final int levelN = 3;

	/**
	 * All four options are null, so any reader must handle a missing value.
	 */
	public static final String optionA = null;
	public static final String optionB = null;
	public static final String optionC = null;
	public static final String optionD = null;

	public static final String versionCode = "33";
}
