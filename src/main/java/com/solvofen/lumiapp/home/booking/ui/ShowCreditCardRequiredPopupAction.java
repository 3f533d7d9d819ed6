/*
 * A view effect with no data, identified only by its type. Equals accepts any instance of the
 * class, hashCode is constant and toString is a fixed label, so any extra instance behaves exactly
 * like INSTANCE.
 */
package com.solvofen.lumiapp.home.booking.ui;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class ShowCreditCardRequiredPopupAction implements ViewEffect {
    @NotNull
    public static final ShowCreditCardRequiredPopupAction INSTANCE = new ShowCreditCardRequiredPopupAction();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowCreditCardRequiredPopupAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1137172775;
    }

    @Override
    @NotNull
    public final String toString() {
        return "ShowCreditCardRequiredPopup";
    }
}
