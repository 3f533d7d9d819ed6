/*
 * A UiEvent marker with no fields, exposed as the shared INSTANCE and equal to any other instance
 * of its class.
 */
package com.solvofen.lumiapp.home.partners.verify;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public final class NeedHelp implements UiEvent {
    @NotNull
    public static final NeedHelp INSTANCE = new NeedHelp();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof NeedHelp) ? false : true;
    }

    @NotNull
    public String toString() {
        return "NeedHelp";
    }

    public int hashCode() {
        // A fixed value, so hashCode agrees with class-only equality.
        return 332999399;
    }
}
