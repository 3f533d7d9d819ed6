package com.microsoft.clarity.m;

import kotlin.text.p_2;

public abstract class a_2 {
    /**
     * Both flags are computed once, from constant strings, when the class loads.
     */
    public static final boolean a = p_2.p("prod", "liveIngest", true);
    public static final boolean b = p_2.p("prod", "e2eTest", true);
}
