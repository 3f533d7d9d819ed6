/*
 * Orders by field a in reverse: the arguments are swapped, so larger values sort first.
 */
package com.microsoft.clarity.comparators;

import comparisons.Comparisons;

import java.util.Comparator;

public final class a0_2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((X_2) obj2).a, ((X_2) obj).a);
    }
}
