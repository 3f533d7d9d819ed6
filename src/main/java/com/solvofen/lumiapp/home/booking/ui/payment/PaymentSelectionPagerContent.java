/*
 * Compose content that shows booking messages in a pager and runs an effect keyed on that pager's
 * state. It remembers a PageMessagesEffect built from the pager state and fragment, rebuilding it
 * only when either changes or the slot is still empty, then hands it to LaunchedEffect.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.runtime.Composer;

import com.google.accompanist.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PaymentSelectionPagerContent implements Function2 {
    public final PaymentSelectionFragment fragment;
    public PaymentSelectionPagerContent(PaymentSelectionFragment paymentSelectionFragment) {
        this.fragment = paymentSelectionFragment;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        if ((((Number) object2).intValue() & 3) == 2
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Starts at page 0; the state survives recompositions, so the same PagerState object
            // normally comes back on each pass.
            PagerState pagerState = com.google.accompanist.pager.PagerStateKt.rememberPagerState(0, composer, 0, 1);
            PaymentSelectionFragment paymentSelectionFragment = this.fragment;
            List<BookingMessage> messagesState = paymentSelectionFragment.getViewModel().getBookingMessages();
            BookingMessagesKt.MessagesPager(pagerState, messagesState, composer, 0);
            composer.startReplaceGroup(1418707836);
            // The non-short-circuit | makes both checks run, so each comparison records its
            // current value even when the first already reports a change.
            boolean changed = composer.changed(pagerState) | composer.changedInstance(paymentSelectionFragment);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new PageMessagesEffect(
                        pagerState, paymentSelectionFragment);
                composer.updateRememberedValue(remembered);
            }
            Function2 function2 = (Function2) remembered;
            composer.endReplaceGroup();
            // Keyed only on pagerState: a rebuilt effect lambda alone does not restart an effect
            // that is already running.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(pagerState, function2, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
