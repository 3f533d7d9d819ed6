/*
 * Compose content lambda that renders ExtendBookingScreen with the view model of the fragment it
 * holds, and skips that work when the composer allows skipping.
 */
package com.solvofen.lumiapp.home.extension.dateselection;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtendBookingScreenLambda implements Function2 {
    public final ExtendBookingFragment fragment;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed value equal 2 (e.g. 6 & 3 = 2) and getSkipping() is
        // true, skipToGroupEnd runs instead of redrawing; ExtendBookingScreen is called with 0 as
        // its changed flags.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            ExtendBookingScreenKt.ExtendBookingScreen(this.fragment.getViewModel(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ExtendBookingScreenLambda(ExtendBookingFragment extendBookingFragment) {
        this.fragment = extendBookingFragment;
    }
}
