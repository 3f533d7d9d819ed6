/*
 * Orders strings by length, shortest first; strings of equal length compare as 0, and an argument
 * that is not a String fails the cast.
 */
package com.microsoft.clarity.comparators;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class d_2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((String) obj).length(), ((String) obj2).length());
    }
}
