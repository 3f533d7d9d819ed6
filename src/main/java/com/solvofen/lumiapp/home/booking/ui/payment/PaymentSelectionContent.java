/*
 * Compose content lambda that draws the payment selection screen from the fragment's view model,
 * skipping to the group end when the low two flag bits equal 2 and the composer is skipping.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSelectionContent implements Function2 {
    public final PaymentSelectionFragment fragment;
    public PaymentSelectionContent(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Low bits equal to 2 with composer.getSkipping() true take the composer.v() path; otherwise the
        // screen gets flags 0.
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The view model is looked up through the fragment on each run, not held by this
            // lambda.
            PaymentSelectionScreenKt.PaymentSelectionScreen(
                    this.fragment.getViewModel(),
                    composer,
                    0
            );
        }
        return Unit.INSTANCE;
    }
}
