/*
 * Defines a stateless UiEvent marker with a shared instance; all instances compare equal, hash to
 * one constant and print as one fixed name.
 */
package com.solvofen.lumiapp.home;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class EnableNotificationsLaterAction implements UiEvent {
    @NotNull
    public static final EnableNotificationsLaterAction instance = new EnableNotificationsLaterAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnableNotificationsLaterAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, which agrees with equals treating every instance as equal.
        return 1930973180;
    }

    @Override
    @NotNull
    public final String toString() {
        return "EnableNotificationsLater";
    }
}
