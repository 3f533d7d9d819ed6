/*
 * A fieldless ViewEffect singleton; because it holds no state, equals, hashCode and toString
 * depend only on its class, so any instance behaves like INSTANCE.
 */
package com.solvofen.lumiapp.home.partners.verify;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class ValidationInfoNotAvailable implements ViewEffect {
    @NotNull
    public static final ValidationInfoNotAvailable INSTANCE = new ValidationInfoNotAvailable();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof here is an exact class check.
        return !(other instanceof ValidationInfoNotAvailable) ? false : true;
    }

    @NotNull
    public String toString() {
        return "ValidationInfoNotAvailable";
    }

    public int hashCode() {
        return -416805272;
    }
}
