package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common;

import com.jalvatia.hailstone.HSUtils.Utils;

/**
 * Helpers shared by the billing screens.
 */
public class AModelActivity {
    /** The MD5 digest of the text's UTF-8 bytes, as lowercase hex. */
    public static String md5(String text) {
        return Utils.getMd5String(text);
    }
}
