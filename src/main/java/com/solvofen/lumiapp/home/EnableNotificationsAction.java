/*
 * Defines a stateless UiEvent marker with a shared instance, where equality depends only on the
 * class and the hash code and text form are constants.
 */
package com.solvofen.lumiapp.home;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class EnableNotificationsAction implements UiEvent {
    @NotNull
    public static final EnableNotificationsAction instance = new EnableNotificationsAction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // After the identity check, any other instance of this class is also equal, while null and
        // other types are not.
        if (!(other instanceof EnableNotificationsAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1062226032;
    }

    @Override
    @NotNull
    public final String toString() {
        return "EnableNotifications";
    }
}
