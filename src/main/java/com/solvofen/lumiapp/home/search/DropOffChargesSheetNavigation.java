/*
 * UI event with one shared INSTANCE; equals accepts any DropOffChargesSheetNavigation, and the
 * constant hash stays consistent with that.
 */
package com.solvofen.lumiapp.home.search;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class DropOffChargesSheetNavigation implements UiEvent {

    @NotNull
    public static final DropOffChargesSheetNavigation INSTANCE = new DropOffChargesSheetNavigation();


    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DropOffChargesSheetNavigation)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -261135157;
    }

    @Override
    @NotNull
    public final String toString() {
        // The text differs from the class name, so logs show NavDropOffChargesSheet for this
        // event.
        return "NavDropOffChargesSheet";
    }
}
