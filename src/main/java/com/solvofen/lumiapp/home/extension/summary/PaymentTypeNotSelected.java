package com.solvofen.lumiapp.home.extension.summary;

import org.jetbrains.annotations.NotNull;

import com.solvofen.lumiapp.common.base.ViewEffect;

/**
 * Stateless effect reached through instance. Any two instances compare equal, and the fixed hash
 * keeps hashCode consistent with that.
 */
public final class PaymentTypeNotSelected implements ViewEffect {

    @NotNull
    public static final PaymentTypeNotSelected instance = new PaymentTypeNotSelected();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentTypeNotSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1135675292;
    }

    @Override
    @NotNull
    public final String toString() {
        return "PaymentTypeNotSelected";
    }
}
