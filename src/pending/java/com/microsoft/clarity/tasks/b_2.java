/*
 * Timer task that, on each run, gives f_2.a a new a_2 built from the stored holder, with null for
 * the Function1 and C_2 arguments and 14 as the last argument.
 */
package com.microsoft.clarity.tasks;

import java.util.TimerTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class b_2 extends TimerTask {
    public final c_2 a;

    public b_2(c_2 claritySessionHolder) {
        this.a = claritySessionHolder;
    }

    @Override
    public final void run() {
        com.microsoft.clarity.m.f_2.a((Function0) new a_2(this.a), (Function1) null, (C_2) null, 14);
    }
}
