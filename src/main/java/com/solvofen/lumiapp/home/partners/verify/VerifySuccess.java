/*
 * A ViewEffect singleton with no fields; any instance equals any other, and toString names the
 * class.
 */
package com.solvofen.lumiapp.home.partners.verify;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class VerifySuccess implements ViewEffect {
    @NotNull
    public static final VerifySuccess INSTANCE = new VerifySuccess();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof VerifySuccess) ? false : true;
    }

    @NotNull
    public String toString() {
        return "VerifySuccess";
    }

    public int hashCode() {
        // A fixed hash that matches the class-only equality in equals.
        return -142554558;
    }
}
