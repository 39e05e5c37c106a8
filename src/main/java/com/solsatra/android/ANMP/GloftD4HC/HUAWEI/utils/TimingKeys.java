/*
 * Names for the total duration of a download, a transaction and a failed transaction.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.utils;

public final class TimingKeys
{
  public static final String TOTAL_DOWNLOAD_TIME = "Total Download Time";
  public static final String TOTAL_TRANSACTION_TIME = "Total Transaction Time";
  public static final String TOTAL_ERROR_TRANSACTION_TIME = "Total Error Transaction Time";
}
