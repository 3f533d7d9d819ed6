/*
 * Provides one shared ViewEffect instance with no fields, reachable as Instance, so callers can
 * emit it and compare it by reference.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.card;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

public final class CardPaymentPlaceholder implements ViewEffect {
    @NotNull
    public static final CardPaymentPlaceholder Instance = new CardPaymentPlaceholder();
}
