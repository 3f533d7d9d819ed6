/*
 * Creates two static composable lambdas once in the static initializer: the payment body around
 * the shared filler content and the payment button around the shared button content, each under
 * its own fixed key.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class PaymentComposables {
    @NotNull
    public static final ComposableLambdaImpl paymentBodyLambda;
    @NotNull
    public static final ComposableLambdaImpl paymentButtonLambda;
    static {
        PaymentFillerContent fillerContent = PaymentFillerContent.INSTANCE;
        paymentBodyLambda = new ComposableLambdaImpl(-46808717, fillerContent, false);
        PaymentButtonContent buttonContent = PaymentButtonContent.INSTANCE;
        paymentButtonLambda = new ComposableLambdaImpl(-1312092661, buttonContent, false);
    }
}
