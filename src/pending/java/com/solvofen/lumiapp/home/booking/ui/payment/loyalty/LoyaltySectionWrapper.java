/*
 * Stores the arguments of one ProgramSpecificInput call so the call can be run again. Invoke
 * ignores its own changed argument and calls LoyaltyPaymentKt.ProgramSpecificInput with the stored
 * config, input state, action callback and modifier on the composer it is given.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig;
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramInputState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltySectionWrapper implements Function2 {
    public final LoyaltyProgramClientConfig config;
    public final LoyaltyProgramInputState uiState;
    public final Function1 onAction;
    public final Modifier modifier;
    /**
     * The changed mask from the original call, reused on every replay.
     */
    public final int changed;

    public LoyaltySectionWrapper(LoyaltyProgramClientConfig config, LoyaltyProgramInputState uiState,
            Function1 onAction, Modifier modifier, int changed) {
        this.config = config;
        this.uiState = uiState;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored mask is ORed with 1 before y0_2.b, so bit 0 is set on each replay regardless
        // of the original value.
        int updatedChanged = y0_2.b(changed | 1);
        LoyaltyPaymentKt.ProgramSpecificInput(config, uiState, onAction, modifier, composer, updatedChanged);
        return Unit.a;
    }
}
