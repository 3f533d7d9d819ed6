/*
 * Singleton view effect for a hit extension limit, compared by type alone, so every
 * ExtensionLimitError instance equals every other and returns the same hash code.
 */
package com.solvofen.lumiapp.home.extension.dateselection;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class ExtensionLimitError implements ViewEffect {

    @NotNull
    public static final ExtensionLimitError instance = new ExtensionLimitError();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Reaching here means same type, which is treated as equal.
        if (!(obj instanceof ExtensionLimitError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 963958829;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ExtensionLimitError";
    }
}
