/*
 * Boolean callback for the pay-by-card fragment that ignores the value and starts a payment check
 * coroutine in the fragment view model's scope.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayByCardPaymentCheckListener implements Function1<Boolean, Unit> {
    public final PayByCardFragment fragment;
    public PayByCardPaymentCheckListener(PayByCardFragment payByCardFragment) {
        this.fragment = payByCardFragment;
    }
    @Override
    public final Unit invoke(Boolean object) {
        ((Boolean)object).getClass();
        PayByCardViewModel payByCardViewModel = this.fragment.getViewModel();
        payByCardViewModel.getClass();
        // Runs asynchronously and is cancelled with the view model's scope, so this method returns
        // before the check finishes.
        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(payByCardViewModel),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new PayByCardViewModel$checkPayment$1(payByCardViewModel, null)
        );
        return Unit.INSTANCE;
    }
}
