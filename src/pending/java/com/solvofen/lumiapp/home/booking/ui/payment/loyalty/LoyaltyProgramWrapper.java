/*
 * Stores the arguments of one LoyaltyProgramDetails call so the call can be run again. Invoke
 * ignores its own changed argument and calls LoyaltyPaymentKt.LoyaltyProgramDetails with the
 * stored config, tier progress, both callbacks and view model on whichever composer it receives,
 * in the same way DashedDividerWrapper replays DashedDivider.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyProgramWrapper implements Function2 {
    public final LoyaltyProgramClientConfig clientConfig;
    public final double tierProgress;
    public final Function1 onAction;
    public final Function1 onProgramSelected;
    public final PaymentLoyaltyViewModel viewModel;
    /**
     * The changed mask from the original call, reused on every replay.
     */
    public final int changed;

    public LoyaltyProgramWrapper(LoyaltyProgramClientConfig clientConfig, double tierProgress, Function1 onAction,
            Function1 onProgramSelected, PaymentLoyaltyViewModel viewModel, int changed) {
        this.clientConfig = clientConfig;
        this.tierProgress = tierProgress;
        this.onAction = onAction;
        this.onProgramSelected = onProgramSelected;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored mask is ORed with 1 before y0_2.b, so bit 0 is set on each replay whatever
        // the original mask held.
        int updatedChanged = y0_2.b(changed | 1);
        LoyaltyPaymentKt.LoyaltyProgramDetails(clientConfig, tierProgress, onAction, onProgramSelected, viewModel,
                composer, updatedChanged);
        return Unit.a;
    }
}
