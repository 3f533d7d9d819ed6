/*
 * Shared stateless composable content that draws the payment animation on M_2.c with a background
 * from androidx.compose.foundation.b_2.b; when the low two flag bits are 2 and composer.r() is
 * true, only composer.v() runs.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.M_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.T_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.payment.ui.PaymentAnimationKt;

public final class PaymentFillerContent implements Function2 {
    public static final PaymentFillerContent INSTANCE = new PaymentFillerContent();
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        if ((((Number) object2).intValue() & 3) == 2
                && composer.r()) {
            composer.v();
        } else {
            Modifier.Companion companion = Modifier.a;
            FillElement fillElement = M_2.c;
            companion.c(fillElement);
            Modifier background = androidx.compose.foundation.b_2.b(fillElement, androidx.compose.ui.graphics.x_2.e, T_2.a);
            // Flags are fixed at 6 whatever flags this lambda itself received, and the modifier is
            // rebuilt on every non-skipped run.
            PaymentAnimationKt.PaymentAnimation(background, composer, 6);
        }
        return Unit.a;
    }
}
