/*
 * A UiEvent with no fields, shared as INSTANCE, whose toString reads OpenDropOffChargesSheet; its
 * equality and hash depend only on the type.
 */
package com.solvofen.lumiapp.home.details.ui;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class DropOffChargesSheetAction implements UiEvent {
    @NotNull
    public static final DropOffChargesSheetAction INSTANCE = new DropOffChargesSheetAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other object of this class counts as equal because the class carries no state; this
        // matches the fixed hash below.
        if (!(other instanceof DropOffChargesSheetAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash puts every instance in one bucket, which is consistent with equality by
        // type only.
        return -450094634;
    }

    @Override
    @NotNull
    public final String toString() {
        return "OpenDropOffChargesSheet";
    }
}
