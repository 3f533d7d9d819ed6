/*
 * Orders windows by the Z value of each decor view's root view, lowest first, so the highest
 * window sorts last; every call reads the current Z values.
 */
package com.microsoft.clarity.comparators;

import android.view.Window;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class p_2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Window) obj).getDecorView().getRootView().getZ(), ((Window) obj2).getDecorView().getRootView().getZ());
    }
}
