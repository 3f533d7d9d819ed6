/*
 * Restart lambda for four single-argument composables chosen by variant. Variant 0 is
 * ActionDivider, 1 is BookingMessageItem, 2 is PayByCardScreen, and any other value is
 * DeleteAccountContent. The one untyped argument is cast to the type each call needs, so it must
 * match the variant given at construction.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solvofen.lumiapp.home.booking.ui.payment.BookingMessage;
import com.solvofen.lumiapp.home.booking.ui.payment.BookingMessagesKt;
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardScreenKt;
import com.solvofen.lumiapp.home.booking.ui.payment.PayByCardViewModel;
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountViewModel;
import com.solvofen.lumiapp.home.profile.delete.Step2ContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final Object $argument;
    public final int $$changed;
    // Selects which composable this restart lambda calls
    public final int variant;

    /**
     * Parameters are argument, flags, variant. For example, (config, flags, 0) redraws a divider,
     * while a view model passed with variant 0 fails the cast.
     */
    public ScreenContentWrapper(Object obj, int i, int i2) {
        this.variant = i2;
        this.$argument = obj;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch sets bit 0 of the captured flags before updateChangedFlags and ignores the
        // second invoke argument.
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ActionListKt.ActionDivider((DividerConfig) this.$argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                BookingMessagesKt.BookingMessageItem((BookingMessage) this.$argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                PayByCardScreenKt.PayByCardScreen((PayByCardViewModel) this.$argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Every variant above 2, not only 3, lands in this branch.
            default:
                Step2ContentKt.DeleteAccountContent((DeleteAccountViewModel) this.$argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
