/*
 * Holds one of two comparisons chosen by the sortKind given at construction: kind 0 compares
 * CarGroupDetailed values by model year, and any other kind compares okio ZipEntry values by
 * canonical path, both through Kotlin's compareValues.
 */
package com.solvofen.lumiapp.domain.usecase;

import com.solvofen.lumiapp.data.models.CarGroupBasic;
import com.solvofen.lumiapp.data.models.CarGroupDetailed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Two-mode comparator: kind 0 orders car groups by model year, any other kind
 * orders okio.internal.h_2 entries by their {@code a} field.
 */
public final class SwitchingComparator implements Comparator {
    /**
     * Fixed at construction, this decides which cast and which key apply, so callers must pass
     * elements of the type that matches their kind.
     */
    public final int sortKind;

    public SwitchingComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (sortKind) {
            case 0:
                {
                    CarGroupBasic firstCarGroup = ((CarGroupDetailed) first).getCarGroup();
                    String firstModelYear = firstCarGroup != null ? firstCarGroup.getModelYear() : null;
                    CarGroupBasic secondCarGroup = ((CarGroupDetailed) second).getCarGroup();
                    // A null model year, including one from a missing car group, sorts before any
                    // non-null year; years compare as strings.
                    return ComparisonsKt.compareValues(firstModelYear,
                            secondCarGroup != null ? secondCarGroup.getModelYear() : null);
                }
            default:
                return ComparisonsKt.compareValues(((okio.internal.ZipEntry) first).getCanonicalPath(),
                        ((okio.internal.ZipEntry) second).getCanonicalPath());
        }
    }
}
