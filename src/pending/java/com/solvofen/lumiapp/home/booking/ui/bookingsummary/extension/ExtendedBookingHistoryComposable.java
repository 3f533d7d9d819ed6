/*
 * Compose content for the extended booking history bottom sheet. For each of three view model
 * fields (extension history, original booking details and drop-off branch) it takes the field's
 * current value as a w_2, passes it with the composer to androidx.compose.runtime.a_2.c, and reads
 * the value of the returned F0_2; the three values then go to the history content. When the low
 * two flag bits are 2 and composer.r() is true, only composer.v() runs.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.F0_2;

import com.solvofen.lumiapp.data.models.Branch;
import com.solvofen.lumiapp.data.models.OriginalBookingDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.w_2;

import lazy.LazyHolder;

public final class ExtendedBookingHistoryComposable implements Function2 {
    public final ExtendedBookingHistoryBottomSheet bottomSheet;
    public ExtendedBookingHistoryComposable(ExtendedBookingHistoryBottomSheet extendedBookingHistoryBottomSheet) {
        this.bottomSheet = extendedBookingHistoryBottomSheet;
    }
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        if ((((Number) object2).intValue() & 3) == 2
                && composer.r()) {
            composer.v();
        } else {
            ExtendedBookingHistoryBottomSheet bottomSheet = this.bottomSheet;
            // The view model is read from the sheet's LazyHolder anew for each of the three
            // fields.
            F0_2 historyState = androidx.compose.runtime.a_2.c((w_2)((ExtendedBookingHistoryViewModel) ((LazyHolder) bottomSheet.viewModelHolder).getValue()).extensionHistory.getValue(), composer);
            F0_2 detailsState = androidx.compose.runtime.a_2.c((w_2)((ExtendedBookingHistoryViewModel) ((LazyHolder) bottomSheet.viewModelHolder).getValue()).originalBookingDetails.getValue(), composer);
            F0_2 branchState = androidx.compose.runtime.a_2.c((w_2)((ExtendedBookingHistoryViewModel) ((LazyHolder) bottomSheet.viewModelHolder).getValue()).dropOffBranch.getValue(), composer);
            // Casting null succeeds in Java, so any null current value reaches the content as
            // null.
            ExtendedBookingHistoryContentKt.ExtendedBookingHistory((List)historyState.getValue(), (OriginalBookingDetails)detailsState.getValue(), (Branch)branchState.getValue(), composer, 0);
        }
        return Unit.a;
    }
}
