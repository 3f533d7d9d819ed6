/*
 * Wraps the stateless LoyaltyContentLambda in a ComposableLambdaImpl once, when the class loads,
 * and exposes the result as the shared LoyaltyContent.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class LoyaltyComposables {
    @NotNull
    public static final ComposableLambdaImpl LoyaltyContent;

    static {
        LoyaltyContentLambda lambda = LoyaltyContentLambda.INSTANCE;
        LoyaltyContent = new ComposableLambdaImpl(1418409724, lambda, false);
    }
}
