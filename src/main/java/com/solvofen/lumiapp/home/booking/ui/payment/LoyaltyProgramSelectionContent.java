/*
 * Compose content lambda for the payment selection fragment that draws the loyalty program section
 * from the fragment's view model, or skips to the group end when the flags and composer allow
 * skipping.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.runtime.Composer;

import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.LoyaltyProgramSelectionSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoyaltyProgramSelectionContent implements Function2 {
    public final PaymentSelectionFragment fragment;
    public LoyaltyProgramSelectionContent(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Example: flag 2 masked with 3 stays 2, so composer.getSkipping() decides whether only composer.v()
        // runs.
        if ((((Number) object2).intValue() & 3) == 2
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The view model is fetched through the fragment on every non-skipped run rather than
            // stored in this object.
            PaymentSelectionViewModel viewModel = this.fragment.getViewModel();
            // Flags 0 are passed, so no changed bits are forwarded to the section.
            LoyaltyProgramSelectionSectionKt.LoyaltyProgramSelectionSection(viewModel, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
