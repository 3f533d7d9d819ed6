/*
 * Shared stateless composable content that renders an icon label whose text comes from a string
 * resource; when the low two flag bits are 2 and composer.r() is true, only composer.v() runs.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary;

import androidx.compose.foundation.layout.M_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components.IconLabelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

public final class BookingSummaryIconContent implements Function2 {
    public static final BookingSummaryIconContent INSTANCE = new BookingSummaryIconContent();
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        if ((((Number) object2).intValue() & 3) == 2
                && composer.r()) {
            composer.v();
        } else {
            Modifier modifier = M_2.b(Modifier.a, 1.0F);
            // The text is looked up through the composer on every non-skipped run, not cached
            // here.
            String string = StringResources.stringResource(composer, 2132017572);
            IconLabelKt.IconLabel(string, modifier, 2131230931, composer, 432, 0);
        }
        return Unit.a;
    }
}
