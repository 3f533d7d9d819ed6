/*
 * Restart lambda for ExtendBookingContent. It captures the loading, date-selection and
 * extension-limit states, the booking reference, the selected date, the validation errors, four
 * callbacks and the first call's changed flags. It then repeats that call with the given composer
 * each time it is invoked.
 */
package com.solvofen.lumiapp.home.extension.dateselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExtendBookingScreenComposable implements Function2 {
    public final LoadingState loadingState;
    public final DateSelectionState bookingState;
    public final ExtensionLimitState paymentInfo;
    public final String bookingRef;
    public final String selectedDate;
    public final ExtendBookingValidationErrors validationErrors;
    public final Function0 onDateClick;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onRetry;
    /**
     * Flags from the first call; on replay only bit 0 is added.
     */
    public final int changedFlags;

    public ExtendBookingScreenComposable(LoadingState loadingState, DateSelectionState bookingState, ExtensionLimitState paymentInfo, String bookingRef, String selectedDate, ExtendBookingValidationErrors validationErrors, Function0 onDateClick, Function0 onConfirm, Function0 onCancel, Function0 onRetry, int changedFlags) {
        this.loadingState = loadingState;
        this.bookingState = bookingState;
        this.paymentInfo = paymentInfo;
        this.bookingRef = bookingRef;
        this.selectedDate = selectedDate;
        this.validationErrors = validationErrors;
        this.onDateClick = onDateClick;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is not used for flags; the stored flags with bit 0 set (e.g. 2
        // becomes 3) go through y0_2.b and become the callee's flags argument.
        int i = y0_2.b(this.changedFlags | 1);
        // Positional call: the four Function0 callbacks share a type, so swapping any of them
        // would still compile while wiring clicks to the wrong action.
        ExtendBookingScreenKt.ExtendBookingContent(this.loadingState, this.bookingState, this.paymentInfo, this.bookingRef, this.selectedDate, this.validationErrors, this.onDateClick, this.onConfirm, this.onCancel, this.onRetry, composer, i);
        return Unit.INSTANCE;
    }
}
