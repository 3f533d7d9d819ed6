/*
 * Stateless UI event reporting an invalid promo code, used through the single shared INSTANCE.
 */
package com.solvofen.lumiapp.home.details.ui;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class InvalidPromoCode implements UiEvent {
    @NotNull
    public static final InvalidPromoCode INSTANCE = new InvalidPromoCode();

    @Override
    @NotNull
    public final String toString() {
        return "InValidPromoCode";
    }

    @Override
    public final boolean equals(Object object) {
        // Any InvalidPromoCode counts as equal, so equality depends on the type alone.
        if (this == object) {
            return true;
        } else if (!(object instanceof InvalidPromoCode)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed hash code matches the type-only equality, because all equal instances hash the
        // same.
        return -238712213;
    }
}
