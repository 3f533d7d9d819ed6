/*
 * Zero-argument callback that runs one of two actions, chosen by which constructor built it, so
 * kind is only ever 0 or 1. Kind 0 holds a Function1 and the flag; kind 1 holds PaymentArgs and
 * the flag.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah;

import com.solvofen.lumiapp.home.booking.ui.payment.PaymentArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import location.LocationUtils;

public final class BooleanCallbackAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BooleanCallbackAction(Function1 function1, boolean flag) {
        this.kind = 0;
        this.flag = flag;
        this.target = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Fires only when flag is true and always passes false, so a false flag makes this
                // a no-op that returns Unit.
                if (flag) {
                    Function1 function1 = (Function1) target;
                    function1.invoke(Boolean.FALSE);
                }
                return Unit.a;
            default:
                // Only kind 1 reaches this branch, and the result of reAuthenticate is returned
                // unchanged.
                PaymentArgs paymentArgs = (PaymentArgs) target;
                return LocationUtils.reAuthenticate(paymentArgs, Boolean.valueOf(flag));
        }
    }

    public BooleanCallbackAction(PaymentArgs paymentArgs, boolean flag) {
        this.kind = 1;
        this.target = paymentArgs;
        this.flag = flag;
    }
}
