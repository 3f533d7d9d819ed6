/*
 * A data-free UiEvent marker exposed as the shared INSTANCE; equals, hashCode and toString depend
 * only on the class.
 */
package com.solvofen.lumiapp.home.partners;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class NavigateToSubmittedSheet implements UiEvent {
    @NotNull
    public static final NavigateToSubmittedSheet INSTANCE = new NavigateToSubmittedSheet();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof NavigateToSubmittedSheet) ? false : true;
    }

    @NotNull
    public String toString() {
        return "NavigateToSubmittedSheet";
    }

    public int hashCode() {
        // A constant hash keeps hashCode consistent with the class-only equality in equals.
        return -1420680511;
    }
}
