/*
 * Stateless Function2 body, shared as INSTANCE. Given a composer and a changed mask, it either
 * calls composer.v() or passes an empty string and default arguments to TextKt.b, and then returns
 * Unit.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoyaltyContentLambda implements Function2 {
    public static final LoyaltyContentLambda INSTANCE = new LoyaltyContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bits 0-1 equal to 2 mark the inputs as unchanged; only in that case is composer.r()
        // consulted, and a true result takes the composer.v() path.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            TextKt.b("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    131070);
        }
        return Unit.a;
    }
}
