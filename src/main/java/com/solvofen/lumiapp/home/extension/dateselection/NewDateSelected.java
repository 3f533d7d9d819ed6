/*
 * Singleton view effect signalling a newly selected date; equality is by type only, with a fixed
 * hash code and a fixed label from toString.
 */
package com.solvofen.lumiapp.home.extension.dateselection;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class NewDateSelected implements ViewEffect {

    @NotNull
    public static final NewDateSelected instance = new NewDateSelected();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A different instance of the same type is still equal, so identity is not required.
        if (!(obj instanceof NewDateSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1355915734;
    }

    @Override
    @NotNull
    public final String toString() {
        return "NewDateSelected";
    }
}
