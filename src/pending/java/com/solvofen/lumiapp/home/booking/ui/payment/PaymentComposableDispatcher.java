/*
 * Restart lambda shared by several unrelated composables: it stores two arguments, the original
 * changed flags and a mode, and on invoke calls the composable that mode selects with the two
 * arguments cast back to their types. Modes 0 to 5 reach booking messages, the car details
 * section, a benefit item, the my-booking screen, the confirm dialog and the drop-off charges
 * sheet content; any other mode reaches the selectable group box. Each path sets bit 0 of the
 * stored flags and passes them through y0_2.b.
 */
package com.solvofen.lumiapp.home.booking.ui.payment;

import androidx.compose.foundation.layout.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import com.google.accompanist.pager.PagerState;
import com.solvofen.lumiapp.home.details.ui.CarBenefit;
import com.solvofen.lumiapp.home.details.ui.CarDetailsScreenKt;
import com.solvofen.lumiapp.home.mybooking.MyBookingViewModel;
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreenCallbacks;
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreenKt;
import com.solvofen.lumiapp.home.search.SearchDialogKt;
import com.solvofen.lumiapp.home.search.differentdropoff.BranchDropOffChargesSheetKt;
import com.solvofen.lumiapp.home.search.differentdropoff.DropOffViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import messages.BookingMessagesState;

import ui.selection.SelectableGroupWrapper;

public final class PaymentComposableDispatcher implements Function2 {
    // Selects which composable is restarted with the stored arguments
    public final int mode;
    public final Object first;
    public final Object second;
    public final int changed;
    /**
     * Argument order is first argument, changed flags, mode, second argument; swapping the two int
     * parameters silently selects a different composable.
     */
    public PaymentComposableDispatcher(Object object, int n, int n2, Object object2) {
        this.mode = n2;
        this.first = object;
        this.second = object2;
        this.changed = n;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;

        // The mode decides the casts below, so the stored objects must match it; for example mode
        // 2 expects a CarBenefit and a Modifier, otherwise invoke throws ClassCastException.
        switch (this.mode) {
            case 0: {
                // Unboxing the incoming Integer throws NullPointerException on null; its value is
                // otherwise ignored, as in every case.
                Integer ss = (Integer) object2;
                ss.intValue();
                PagerState pagerState = (PagerState) this.first;
                BookingMessagesState model = (BookingMessagesState) this.second;
                // Example: stored changed 2 becomes 3 before y0_2.b.
                int flags = y0_2.b(this.changed | 1);
                BookingMessagesKt.BookingMessages(pagerState, model, composer, flags);
                return Unit.a;
            }
            case 1: {
                Integer ss = (Integer) object2;
                ss.intValue();
                String title = (String) this.first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.second;
                int flags = y0_2.b(this.changed | 1);
                CarDetailsScreenKt.DetailsSection(title, content, composer, flags);
                return Unit.a;
            }
            case 2: {
                Integer ss = (Integer) object2;
                ss.intValue();
                CarBenefit benefit = (CarBenefit) this.first;
                Modifier modifier = (Modifier) this.second;
                int flags = y0_2.b(this.changed | 1);
                CarDetailsScreenKt.BenefitItem(benefit, modifier, composer, flags);
                return Unit.a;
            }
            case 3: {
                Integer ss = (Integer) object2;
                ss.intValue();
                MyBookingViewModel model = (MyBookingViewModel) this.first;
                MyBookingScreenCallbacks callbacks = (MyBookingScreenCallbacks) this.second;
                int flags = y0_2.b(this.changed | 1);
                MyBookingScreenKt.MyBookingScreen(model, callbacks, composer, flags);
                return Unit.a;
            }
            case 4: {
                Integer ss = (Integer) object2;
                ss.intValue();
                Function0 confirm = (Function0) this.first;
                Function0 cancel = (Function0) this.second;
                int flags = y0_2.b(this.changed | 1);
                SearchDialogKt.ConfirmDialog(confirm, cancel, composer, flags);
                return Unit.a;
            }
            case 5: {
                Integer ss = (Integer) object2;
                ss.intValue();
                n_2 scope = (n_2) this.first;
                DropOffViewModel model = (DropOffViewModel) this.second;
                int flags = y0_2.b(this.changed | 1);
                BranchDropOffChargesSheetKt.ChargesSheetContent(scope, model, composer, flags);
                return Unit.a;
            }
        }


        // Reached for any mode outside 0 to 5, including negative values; each case above returns
        // after its call, so none falls through to here.
        Integer ss = (Integer) object2;
        ss.getClass();
        Modifier modifier = (Modifier) this.first;
        ComposableLambdaImpl content = (ComposableLambdaImpl) this.second;
        int flags = y0_2.b(this.changed | 1);
        SelectableGroupWrapper.SelectableGroupBox(modifier, content, composer, flags);

        return Unit.a;
    }
}
