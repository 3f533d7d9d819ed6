/*
 * Navigation effect that carries no data; equals accepts any NavigateConfirmation, so value
 * comparisons hold even for instances other than INSTANCE.
 */
package com.solvofen.lumiapp.home.profile.delete;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class NavigateConfirmation implements ViewEffect {

    @NotNull
    public static final NavigateConfirmation INSTANCE = new NavigateConfirmation();


    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigateConfirmation)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Must be the same for every instance, because all instances are equal; the particular
        // constant does not matter to equals.
        return -130349894;
    }

    @Override
    @NotNull
    public final String toString() {
        return "NavigateConfirmation";
    }
}
