package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.utils;

/**
 * Holds no members; the labels are in their own class.
 */
public final class GoogleAnalyticsConstants {

}
