/*
 * Orders by field d ascending, with the same comparison as the comparator in b_2.
 */
package com.microsoft.clarity.comparators;

import comparisons.Comparisons;

import java.util.Comparator;

public final class c_2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((a_2) obj).d, ((a_2) obj2).d);
    }
}
