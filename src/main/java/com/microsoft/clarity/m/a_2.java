/*
 * Holds two flags, each fixed at class load by a case-insensitive comparison between two string
 * literals.
 */
package com.microsoft.clarity.m;

import kotlin.text.StringsKt;

public abstract class a_2 {
    public static final boolean a = StringsKt.equals("prod", "liveIngest", true);
    public static final boolean b = StringsKt.equals("prod", "e2eTest", true);
}
