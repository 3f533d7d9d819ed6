/*
 * Stateless UI event requesting navigation to the partners page, used through the single shared
 * INSTANCE.
 */
package com.solvofen.lumiapp.home.details.ui;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class NavigatePartnersPage implements UiEvent {
    @NotNull
    public static final NavigatePartnersPage INSTANCE = new NavigatePartnersPage();

    @Override
    @NotNull
    public final String toString() {
        return "NavigatePartnersPage";
    }

    @Override
    public final boolean equals(Object object) {
        // Any NavigatePartnersPage counts as equal, so equality depends on the type alone.
        if (this == object) {
            return true;
        } else if (!(object instanceof NavigatePartnersPage)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed hash code keeps hashing consistent with the type-only equals above.
        return -988276271;
    }
}
