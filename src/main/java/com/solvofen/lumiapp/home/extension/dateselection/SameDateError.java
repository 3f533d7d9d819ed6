/*
 * Singleton view effect for choosing the same date; any two SameDateError objects are equal, hash
 * to one constant and print a fixed label.
 */
package com.solvofen.lumiapp.home.extension.dateselection;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class SameDateError implements ViewEffect {

    @NotNull
    public static final SameDateError instance = new SameDateError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of this type passes, keeping equals consistent with the constant hashCode.
        if (!(obj instanceof SameDateError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1953113461;
    }

    @Override
    @NotNull
    public final String toString() {
        return "SameDateError";
    }
}
