package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

/**
 * The user's payment choice, kept in the app's preferences.
 */
public class LManager {
    private static final String PREFS = "billing";
    private static final String PAYMENT_TYPE = "payment_type";

    /** The user adds a card: the payment type saved before no longer holds. */
    public static void AddNewCreditCard() {
        // commit writes synchronously; its result is ignored.
        prefs().edit().remove(PAYMENT_TYPE).commit();
    }

    public static void SaveUserPaymentType(int type) {
        prefs().edit().putInt(PAYMENT_TYPE, type).commit();
    }

    private static SharedPreferences prefs() {
        // A private preferences file named "billing". Needs SUtils' context to be set.
        return SUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
