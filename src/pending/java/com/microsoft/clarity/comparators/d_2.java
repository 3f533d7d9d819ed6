package com.microsoft.clarity.comparators;

import comparisons.Comparisons;

import java.util.Comparator;

/**
 * Orders strings by length, shortest first; null entries cannot be compared.
 */
public final class d_2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((String) obj).length(), ((String) obj2).length());
    }
}
