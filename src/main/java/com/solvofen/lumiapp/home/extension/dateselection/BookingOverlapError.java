/*
 * Singleton view effect for a booking overlap; equality depends only on type, so any two
 * BookingOverlapError objects are equal and share one fixed hash code.
 */
package com.solvofen.lumiapp.home.extension.dateselection;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class BookingOverlapError implements ViewEffect {

    @NotNull
    public static final BookingOverlapError instance = new BookingOverlapError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other instance of this type still counts as equal, which matches the constant
        // hashCode.
        if (!(obj instanceof BookingOverlapError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 130994573;
    }

    @Override
    @NotNull
    public final String toString() {
        return "BookingOverlap";
    }
}
