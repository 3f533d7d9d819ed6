/*
 * Navigation effect with a shared INSTANCE whose equals treats any ExitUserNavigation as equal, so
 * a separately created instance still matches INSTANCE.
 */
package com.solvofen.lumiapp.home.profile.delete;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class ExitUserNavigation implements ViewEffect {

    @NotNull
    public static final ExitUserNavigation INSTANCE = new ExitUserNavigation();


    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExitUserNavigation)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance compares equal, so the hash has to be one constant to stay consistent
        // with equals.
        return 1534776945;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ExitUserNavigation";
    }
}
