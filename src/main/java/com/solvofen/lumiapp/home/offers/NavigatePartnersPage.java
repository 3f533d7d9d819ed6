/*
 * Stateless UI event, used as a singleton through instance.
 */
package com.solvofen.lumiapp.home.offers;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class NavigatePartnersPage implements UiEvent {

    @NotNull
    public static final NavigatePartnersPage instance = new NavigatePartnersPage();

    /**
     * Every NavigatePartnersPage equals every other, so the constant hash code keeps equals and
     * hashCode consistent even if a second instance is ever created.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigatePartnersPage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 175560377;
    }

    @Override
    @NotNull
    public final String toString() {
        return "NavigatePartnersPage";
    }
}
