/*
 * An empty holder class that declares no constants or methods.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.utils;

public final class EventCategories {

}
