/*
 * Shared composable content that renders PaymentComposables.paymentBodyLambda inside
 * ThemedContent; PaymentComposables also wraps this instance as paymentButtonLambda, so the button
 * lambda draws the body.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppThemeKt;

public final class PaymentButtonContent implements Function2 {
    public static final PaymentButtonContent INSTANCE = new PaymentButtonContent();
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        if ((((Number) object2).intValue() & 3) == 2
                && composer.r()) {
            composer.v();
        } else {
            ComposableLambdaImpl composableLambda = PaymentComposables.paymentBodyLambda;
            // The first argument is false and the flags are fixed at 48, independent of this
            // call's own flags.
            AppThemeKt.ThemedContent(false, composableLambda, composer, 48);
        }
        return Unit.a;
    }
}
