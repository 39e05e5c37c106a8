package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common;

import java.security.MessageDigest;

/**
 * Helpers shared by the billing screens.
 */
public class AModelActivity {
    /** The MD5 digest of the text's UTF-8 bytes, as lowercase hex. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
