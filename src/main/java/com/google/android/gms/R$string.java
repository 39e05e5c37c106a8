/*
 * Holds sixteen static int string ids, each assigned once in the static initializer when the class
 * first initializes.
 */
package com.google.android.gms;

public final class R$string {
    public static int h;
    public static int k;
    public static int o;
    public static int e;
    public static int d;
    public static int n;
    public static int i;
    public static int a;
    public static int g;
    public static int f;
    public static int p;
    public static int j;
    public static int m;
    public static int c;
    public static int l;
    public static int b;

    static {
        // The assignment order differs from the declaration order, so the values do not follow the
        // field order.
        a = 2131100223;
        b = 2131100210;
        c = 2131100209;
        d = 2131100208;
        e = 2131100207;
        f = 2131100205;
        g = 2131100206;
        h = 2131100204;
        i = 2131100213;
        j = 2131100215;
        k = 2131100214;
        l = 2131100216;
        m = 2131100212;
        n = 2131100211;
        o = 2131100217;
        p = 2131100218;
    }

    /**
     * Every field is static, so an instance carries no state of its own.
     */
    public R$string() {
        super();
    }
}
