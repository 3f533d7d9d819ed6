/*
 * Navigation side effects for the booking screen. NavToLoginAction carries no data: its equals
 * accepts any NavToLoginAction, its hashCode is constant and its toString is a fixed label, so
 * separately created instances still compare equal and hash alike.
 */
package com.solvofen.lumiapp.home.booking.ui;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public abstract class BookingNavAction implements ViewEffect {

    public static final class NavToLoginAction extends BookingNavAction {
        @NotNull
        public static final NavToLoginAction INSTANCE = new NavToLoginAction();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NavToLoginAction)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1793094447;
        }

        @Override
        @NotNull
        public final String toString() {
            return "NavToLogin";
        }
    }
}
