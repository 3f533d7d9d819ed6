package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.runtime.Composer;

import com.google.accompanist.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import messages.BookingMessagesState;

public final class PaymentSelectionPagerContent implements Function2 {
    public final PaymentSelectionFragment fragment;
    public PaymentSelectionPagerContent(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        if ((((Number) object2).intValue() & 3) == 2
                && composer.r()) {
            composer.v();
        } else {
            PagerState pagerState = com.google.accompanist.pager.e_2.a(composer);
            PaymentSelectionFragment paymentSelectionFragment = this.fragment;
            BookingMessagesState messagesState = paymentSelectionFragment.getViewModel().bookingMessages;
            // Messages are drawn first; the effect below keys on the same pagerState.
            BookingMessagesKt.BookingMessages(pagerState, messagesState, composer, 0);
            composer.I(1418707836);
            // Bitwise | rather than ||, so both composer.H and composer.k run on every composition
            // even when the first is true.
            boolean changed = composer.H(pagerState) | composer.k(paymentSelectionFragment);
            Object remembered = composer.f();
            if (changed || remembered == Composer.Companion.a) {
                remembered = new PaymentSelectionFragment$onCreateView$3$1$1$1$1(
                        pagerState, paymentSelectionFragment, null);
                // A new effect lambda is stored only when a key changed or the slot is empty.
                composer.C(remembered);
            }
            Function2 function2 = (Function2) remembered;
            composer.B();
            androidx.compose.runtime.E_2.d(composer, pagerState, function2);
        }
        return Unit.a;
    }
}
