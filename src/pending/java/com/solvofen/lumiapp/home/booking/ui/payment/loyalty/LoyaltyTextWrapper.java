/*
 * Stores the arguments of one NumberTextField call so the call can be run again. Invoke ignores
 * its own changed argument and calls LoyaltyPaymentKt.NumberTextField with the stored state, event
 * callback, title, subtitle and enabled flag.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramInputState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoyaltyTextWrapper implements Function2 {
    public final LoyaltyProgramInputState state;
    public final Function1 onEvent;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final int changed;
    /**
     * Default-argument mask from the original call; it is passed through unchanged, unlike
     * changed.
     */
    public final int defaults;

    public LoyaltyTextWrapper(LoyaltyProgramInputState state, Function1 onEvent, String title, String subtitle,
            boolean enabled, int changed, int defaults) {
        this.state = state;
        this.onEvent = onEvent;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only changed is ORed with 1 and run through y0_2.b, which sets bit 0 on every replay.
        int updatedChanged = y0_2.b(changed | 1);
        LoyaltyPaymentKt.NumberTextField(state, onEvent, title, subtitle, enabled, composer, updatedChanged, defaults);
        return Unit.a;
    }
}
