/*
 * Composes MyBookingScreen for a MyBookingFragment. It takes the fragment's MyBookingViewModel,
 * builds seven click callbacks each bound to its own view model reference, and hands them to the
 * screen inside one MyBookingScreenCallbacks. Each callback is stored in the composer and reused
 * on later passes. A callback is rebuilt when changed.k reports true for the view model it was
 * built from, or when no value is stored yet. All seven follow the same store-or-rebuild block, so
 * adding an action means adding one more block and one more constructor argument.
 */
package com.solvofen.lumiapp.home.mybooking;

import androidx.compose.runtime.Composer;

import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreenKt;
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreenCallbacks;

import functions.ComposeCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only the fragment; getViewModel is called afresh for the screen and for each callback.
 */
public final class MyBookingScreenContent implements Function2 {
    public final MyBookingFragment fragment;

    public MyBookingScreenContent(MyBookingFragment myBookingFragment) {
        this.fragment = myBookingFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        final Composer changed = (Composer) composerArg;
        // When the low two bits of the flags equal 2 and changed.r() is true, only changed.v()
        // runs, and no callbacks or screen are touched.
        if ((((Number) changedFlags).intValue() & 3) == 2 && changed.r()) {
            changed.v();
        } else {
            MyBookingViewModel viewModel = this.fragment.getViewModel();
            final MyBookingViewModel viewModel2 = this.fragment.getViewModel();
            changed.I(168324272);
            boolean bookNowChanged = changed.k(viewModel2);
            Object bookNowValue = changed.f();
            // One empty sentinel is fetched and reused by all seven checks; a stored value equal
            // to it means nothing has been stored in that slot yet.
            Object empty = Composer.Companion.getEmpty();
            // A new callback is built from viewModel2 when bookNowChanged is true or the slot is
            // still empty; otherwise the stored callback is reused as is.
            if (bookNowChanged || bookNowValue == empty) {
                bookNowValue = new MyBookingFragment$setupListing$1$1$1$1$1(viewModel2);
                changed.C(bookNowValue);
            }
            ComposeCallback onBookNowClick = (ComposeCallback) bookNowValue;
            changed.B();
            final MyBookingViewModel viewModel3 = this.fragment.getViewModel();
            changed.I(168326486);
            boolean bookingClickChanged = changed.k(viewModel3);
            Object bookingClickValue = changed.f();
            if (bookingClickChanged || bookingClickValue == empty) {
                bookingClickValue = new MyBookingFragment$setupListing$1$1$1$2$1(viewModel3);
                changed.C(bookingClickValue);
            }
            ComposeCallback onBookingClick = (ComposeCallback) bookingClickValue;
            changed.B();
            final MyBookingViewModel viewModel4 = this.fragment.getViewModel();
            changed.I(168329081);
            boolean extendBookingChanged = changed.k(viewModel4);
            Object extendBookingValue = changed.f();
            if (extendBookingChanged || extendBookingValue == empty) {
                extendBookingValue = new MyBookingFragment$setupListing$1$1$1$3$1(viewModel4);
                changed.C(extendBookingValue);
            }
            ComposeCallback onExtendBookingClick = (ComposeCallback) extendBookingValue;
            changed.B();
            final MyBookingViewModel viewModel5 = this.fragment.getViewModel();
            changed.I(168331571);
            boolean getHelpChanged = changed.k(viewModel5);
            Object getHelpValue = changed.f();
            if (getHelpChanged || getHelpValue == empty) {
                getHelpValue = new MyBookingFragment$setupListing$1$1$1$4$1(viewModel5);
                changed.C(getHelpValue);
            }
            ComposeCallback onGetHelpClick = (ComposeCallback) getHelpValue;
            changed.B();
            final MyBookingViewModel viewModel6 = this.fragment.getViewModel();
            changed.I(168334040);
            boolean addDocumentsChanged = changed.k(viewModel6);
            Object addDocumentsValue = changed.f();
            if (addDocumentsChanged || addDocumentsValue == empty) {
                addDocumentsValue = new MyBookingFragment$setupListing$1$1$1$5$1(viewModel6);
                changed.C(addDocumentsValue);
            }
            ComposeCallback onAddDocumentsClick = (ComposeCallback) addDocumentsValue;
            changed.B();
            final MyBookingViewModel viewModel7 = this.fragment.getViewModel();
            changed.I(168336565);
            boolean directionChanged = changed.k(viewModel7);
            Object directionValue = changed.f();
            if (directionChanged || directionValue == empty) {
                directionValue = new MyBookingFragment$setupListing$1$1$1$6$1(viewModel7);
                changed.C(directionValue);
            }
            ComposeCallback onDirectionClick = (ComposeCallback) directionValue;
            changed.B();
            final MyBookingViewModel viewModel8 = this.fragment.getViewModel();
            changed.I(168339162);
            boolean rateExperienceChanged = changed.k(viewModel8);
            Object rateExperienceValue = changed.f();
            if (rateExperienceChanged || rateExperienceValue == empty) {
                rateExperienceValue = new MyBookingFragment$setupListing$1$1$1$7$1(viewModel8);
                changed.C(rateExperienceValue);
            }
            ComposeCallback onRateExperienceClick = (ComposeCallback) rateExperienceValue;
            changed.B();
            // Constructor order differs from build order. Booking, extend, help, documents,
            // direction and rate go in as Function1, and book-now comes last as the only
            // Function0, so swapping positions would wire a button to the wrong action. The screen
            // itself receives viewModel, the first of the eight getViewModel reads.
            MyBookingScreenKt.MyBookingScreen(viewModel, new MyBookingScreenCallbacks((Function1) onBookingClick, (Function1) onExtendBookingClick, (Function1) onGetHelpClick, (Function1) onAddDocumentsClick, (Function1) onDirectionClick, (Function1) onRateExperienceClick, (Function0) onBookNowClick), changed, 0);
        }
        return Unit.INSTANCE;
    }
}
