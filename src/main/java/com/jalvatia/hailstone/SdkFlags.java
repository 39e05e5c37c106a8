/*
 * Holds one compile-time boolean constant, enabled, which is fixed to true.
 */
package com.jalvatia.hailstone;

final public class SdkFlags {

    public static final boolean enabled=true;
}
