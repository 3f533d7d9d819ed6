/*
 * Restart lambda that stores a payment selection view model, changed flags and a mode, then calls
 * the composable the mode picks with that same view model again.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.LoyaltyProgramSelectionSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSelectionComposable implements Function2 {
    // 0 restarts the payment selection screen, anything else the loyalty section
    public final int mode;
    public final PaymentSelectionViewModel viewModel;
    public final int changed;
    /**
     * Parameter order is view model, changed flags, mode; swapping the two ints can select the
     * other composable.
     */
    public PaymentSelectionComposable(PaymentSelectionViewModel paymentSelectionViewModel, int n, int n2) {
        this.mode = n2;
        this.viewModel = paymentSelectionViewModel;
        this.changed = n;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        int mode = this.mode;
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        PaymentSelectionViewModel model = this.viewModel;
        // Example: stored flags 6 become 7 before y0_2.b; the incoming Integer is only unboxed,
        // which throws on null.
        int n = y0_2.b(this.changed | 1);
        if (mode == 0) {
            PaymentSelectionScreenKt.PaymentSelectionScreen(model, composer, n);
        } else {
            LoyaltyProgramSelectionSectionKt.LoyaltyProgramSelectionSection(model, composer, n);
        }
        return Unit.a;
    }
}
