/*
 * Restart lambda that calls TotalAmountAndPayButton again with the seven values it captured at
 * construction: two booleans, a message, a ButtonState, a callback, a modifier and the changed
 * flags. Each invoke passes the given composer and adjusted flags, so the same call can be
 * repeated with identical inputs.
 */
package com.solvofen.lumiapp.home.extension.summary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.booking.ui.payment.ButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExtensionSummaryScreenSimpleLambda implements Function2 {
    public final boolean isEnabled;
    public final boolean isVisible;
    public final String message;
    public final ButtonState paymentMethod;
    public final Function0 onAction;
    public final Modifier modifier;
    /**
     * Changed-flag bits recorded from the first call and replayed on each invoke.
     */
    public final int changedFlags;

    public ExtensionSummaryScreenSimpleLambda(boolean isEnabled, boolean isVisible, String message, ButtonState paymentMethod, Function0 onAction, Modifier modifier, int changedFlags) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.message = message;
        this.paymentMethod = paymentMethod;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the captured field, not the second argument; bit 0 is ORed in (e.g. 4
        // becomes 5) before updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Argument order must follow TotalAmountAndPayButton's parameters, with composer and flags
        // last.
        ExtensionSummaryScreenKt.TotalAmountAndPayButton(this.isEnabled, this.isVisible, this.message, this.paymentMethod, this.onAction, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
