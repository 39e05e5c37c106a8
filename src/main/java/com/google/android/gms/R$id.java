/*
 * Holds one static int id, assigned once when the class initializes.
 */
package com.google.android.gms;

public final class R$id {
    public static int a;

    static {
        a = 2131492865;
    }

    public R$id() {
        super();
    }
}
