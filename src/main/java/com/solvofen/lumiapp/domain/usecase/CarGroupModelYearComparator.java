/*
 * Compares two CarGroupDetailed values by the model year string of their car groups, using
 * Kotlin's compareValues so that a null year sorts before any non-null year and two null years are
 * equal.
 */
package com.solvofen.lumiapp.domain.usecase;

import com.solvofen.lumiapp.data.models.CarGroupBasic;
import com.solvofen.lumiapp.data.models.CarGroupDetailed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders car groups by model year; a missing car group counts as a null year.
 */
public final class CarGroupModelYearComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be CarGroupDetailed or the cast throws ClassCastException; years
        // compare as strings, so "2019" sorts before "2021".
        CarGroupBasic firstCarGroup = ((CarGroupDetailed) first).getCarGroup();
        String firstModelYear = firstCarGroup != null ? firstCarGroup.getModelYear() : null;
        CarGroupBasic secondCarGroup = ((CarGroupDetailed) second).getCarGroup();
        return ComparisonsKt.compareValues(firstModelYear,
                secondCarGroup != null ? secondCarGroup.getModelYear() : null);
    }
}
