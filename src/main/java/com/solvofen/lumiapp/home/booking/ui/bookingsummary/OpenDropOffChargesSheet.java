/*
 * A stateless UI event that requests the drop-off charges sheet, kept as one shared INSTANCE with
 * fixed equality, hash and text form.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class OpenDropOffChargesSheet implements UiEvent {
    @NotNull
    public static final OpenDropOffChargesSheet INSTANCE = new OpenDropOffChargesSheet();
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any object of this class counts as equal, so even a separately created instance matches
        // INSTANCE; null fails instanceof.
        if (!(object instanceof OpenDropOffChargesSheet)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return 1863786596;
    }
    @Override
    @NotNull
    public final String toString() {
        return "OpenDropOffChargesSheet";
    }
}
