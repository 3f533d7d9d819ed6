/*
 * Composable body that, on each run, reads the current LoyaltyProgramInputState from the captured
 * inputState holder and passes it, together with the config, the text-change callback and a
 * modifier, to LoyaltyPaymentKt.ProgramSpecificInput. Because the value is read inside invoke
 * rather than at construction, each run works with the holder's latest value.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty;

import androidx.compose.foundation.layout.M_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Z_2;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig;
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramInputState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyStateContent implements Function2 {
    public final LoyaltyProgramClientConfig config;
    public final Function1<String, Unit> onTextChanged;
    public final Z_2 inputState;

    public LoyaltyStateContent(LoyaltyProgramClientConfig config, Function1 onTextChanged, Z_2 inputState) {
        this.config = config;
        this.onTextChanged = onTextChanged;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bits 0-1 equal to 2 mean the inputs are unchanged; only then is composer.r() checked,
        // and a true result calls composer.v() instead of rendering.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            // The holder's value is cast to LoyaltyProgramInputState, so the holder has to contain
            // that type.
            LoyaltyProgramInputState value = (LoyaltyProgramInputState) inputState.getValue();
            // The modifier is created anew on each run from Modifier.a and 1.0F through M_2.b; it
            // is not cached.
            Modifier modifier = M_2.b(Modifier.a, 1.0F);
            LoyaltyPaymentKt.ProgramSpecificInput(config, value, onTextChanged, modifier, composer, 196608);
        }
        return Unit.a;
    }
}
