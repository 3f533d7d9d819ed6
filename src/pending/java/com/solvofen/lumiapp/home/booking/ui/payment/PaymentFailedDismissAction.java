/*
 * Zero-argument action whose untyped target is cast by mode when invoked: mode 0 expects the
 * failed-payment dialog fragment, any other mode a PagerState.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import com.google.accompanist.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.NavigationHelper;

public final class PaymentFailedDismissAction implements Function0 {
    public final Object target;
    // 0 dismisses the failed-payment dialog, anything else reads the pager state
    public final int mode;
    public PaymentFailedDismissAction(Object object, int n) {
        this.mode = n;
        this.target = object;
    }
    @Override
    public final Object invoke() {
        if (this.mode != 0) {
            // This mode returns the result of PagerState.g() rather than Unit.
            return ((PagerState)this.target).g();
        }
        NavigationHelper.findNavController((PaymentFailedDialogFragment)this.target).popBackStack();
        return Unit.a;
    }
}
