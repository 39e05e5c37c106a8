/*
 * Declares an empty final class with no fields or methods.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

public final class EmptyMarker {}
