/*
 * Compose content for the pay-by-card fragment that renders the pay-by-card screen, unless the low
 * two flag bits are 2 and composer.r() is true, when only composer.v() runs.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lazy.LazyHolder;

public final class PayByCardComposable implements Function2 {
    public final PayByCardFragment fragment;
    public PayByCardComposable(PayByCardFragment payByCardFragment) {
        this.fragment = payByCardFragment;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        if ((((Number) object2).intValue() & 3) == 2
                && composer.r()) {
            composer.v();
        } else {
            // The view model is taken from the fragment's viewModel2 LazyHolder on every
            // non-skipped run.
            PayByCardViewModel value = (PayByCardViewModel) ((LazyHolder) this.fragment.viewModel2).getValue();
            PayByCardScreenKt.PayByCardScreen(value, composer, 0);
        }
        return Unit.a;
    }
}
