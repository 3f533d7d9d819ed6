/*
 * Orders views by their current Z value, lowest first, so a sorted list ends with the view of
 * highest Z.
 */
package com.microsoft.clarity.comparators;

import android.view.View;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class q_2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((View) obj).getZ(), ((View) obj2).getZ());
    }
}
