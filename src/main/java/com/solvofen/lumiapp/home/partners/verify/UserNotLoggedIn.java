/*
 * A ViewEffect marker with no data, used through the shared INSTANCE; equals accepts any instance
 * of this class.
 */
package com.solvofen.lumiapp.home.partners.verify;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class UserNotLoggedIn implements ViewEffect {
    @NotNull
    public static final UserNotLoggedIn INSTANCE = new UserNotLoggedIn();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof UserNotLoggedIn) ? false : true;
    }

    @NotNull
    public String toString() {
        return "UserNotLoggedIn";
    }

    public int hashCode() {
        // A constant hash, consistent with equals treating all instances alike.
        return -1754132604;
    }
}
