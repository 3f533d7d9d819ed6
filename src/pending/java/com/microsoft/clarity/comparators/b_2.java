/*
 * Orders by field d ascending, and equal values compare as 0, so ties keep the order the sort
 * gives them.
 */
package com.microsoft.clarity.comparators;

import comparisons.Comparisons;

import java.util.Comparator;

public final class b_2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((a_2) obj).d, ((a_2) obj2).d);
    }
}
