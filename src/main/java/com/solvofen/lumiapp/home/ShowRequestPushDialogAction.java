/*
 * Defines a stateless ViewEffect marker with one shared instance; equality depends only on the
 * class, and the hash code and text form are constants.
 */
package com.solvofen.lumiapp.home;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class ShowRequestPushDialogAction implements ViewEffect {
    @NotNull
    public static final ShowRequestPushDialogAction instance = new ShowRequestPushDialogAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowRequestPushDialogAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, so it stays consistent with equals treating all instances alike.
        return 2144112154;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ShowRequestPushDialog";
    }
}
