/*
 * Empty class with no fields, methods or behaviour.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

final class Placeholder
{
}
