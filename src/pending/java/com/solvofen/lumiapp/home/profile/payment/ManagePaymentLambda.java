/*
 * Composable body that draws ManagePaymentFragment.Content, unless the flags check below lets it
 * stop early.
 */
package com.solvofen.lumiapp.home.profile.payment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ManagePaymentLambda implements Function2 {
    public final ManagePaymentFragment fragment;

    public ManagePaymentLambda(ManagePaymentFragment mFragment) {
        this.fragment = mFragment;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        // When the low two bits equal 2 and r() returns true, v() runs and Content is not called.
        if ((((Number) $changed).intValue() & 3) == 2 && $composer2.r()) {
            $composer2.v();
            return Unit.INSTANCE;
        }
        this.fragment.Content($composer2, 0);
        return Unit.INSTANCE;
    }
}
