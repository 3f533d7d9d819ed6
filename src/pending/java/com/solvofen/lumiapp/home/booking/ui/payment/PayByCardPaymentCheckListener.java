package com.solvofen.lumiapp.home.booking.ui.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lazy.LazyHolder;

public final class PayByCardPaymentCheckListener implements Function1 {
    public final PayByCardFragment fragment;
    public PayByCardPaymentCheckListener(PayByCardFragment payByCardFragment) {
        this.fragment = payByCardFragment;
    }
    @Override
    public final Object invoke(Object object) {
        ((Boolean)object).getClass();
        PayByCardViewModel payByCardViewModel = (PayByCardViewModel) ((LazyHolder) this.fragment.viewModel2).getValue();
        payByCardViewModel.getClass();
        // Every call launches a new checkPayment coroutine, and earlier ones are not cancelled
        // here.
        kotlinx.coroutines.f_2.b(
                androidx.lifecycle.v_2.b(payByCardViewModel),
                null,
                null,
                new PayByCardViewModel$checkPayment$1(payByCardViewModel, null),
                3
        );
        return Unit.a;
    }
}
