/*
 * A no-argument callback that writes Boolean.FALSE into the captured Z_2<Boolean> holder each time
 * it runs, so repeated calls leave it false.
 */
package com.solvofen.lumiapp.home.listing.ui;

import androidx.compose.runtime.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final Z_2<Boolean> state;

    public ResetFlagAction(Z_2<Boolean> z_2) {
        this.state = z_2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        return Unit.a;
    }
}
