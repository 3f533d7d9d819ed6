/*
 * A stateless UiEvent marker with one shared INSTANCE; it carries no data, so its identity is its
 * class alone.
 */
package com.solvofen.lumiapp.home.partners;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class NavigateToAddCompanyForm implements UiEvent {
    @NotNull
    public static final NavigateToAddCompanyForm INSTANCE = new NavigateToAddCompanyForm();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance of this class counts as equal, which matches the fixed hash code below.
        return !(other instanceof NavigateToAddCompanyForm) ? false : true;
    }

    @NotNull
    public String toString() {
        return "NavigateToAddCompanyForm";
    }

    public int hashCode() {
        return -257836565;
    }
}
