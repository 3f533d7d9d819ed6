/*
 * Packs a call to one of four composables into a Function2 that takes a composer and flags. The
 * constructor stores three arguments, a changed mask and a kind, and invoke casts the stored
 * objects to the parameter types of the composable that kind selects. kind 0 draws
 * DriverDocuments, 1 LoyaltyNumberInput, 2 showExtensionPeriod, and any other value
 * BookingListItem. The stored values never change after construction, so each call to invoke
 * repeats the same call with the same inputs.
 */
package com.solvofen.lumiapp.home.booking.ui;

import com.solvofen.lumiapp.data.models.Driver;
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.LoyaltyPaymentKt;
import com.solvofen.lumiapp.home.extension.summary.ExtensionPeriodSection;
import com.solvofen.lumiapp.home.mybooking.ui.BookingListItemCallbacks;
import com.solvofen.lumiapp.home.mybooking.ui.BookingListItemUiState;
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingContentKt;

import duration.ExtensionDurationInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookingScreenLambda implements Function2 {
    /**
     * Fixed at construction; any value outside 0 to 2, such as 3 or -1, goes to the default
     * branch.
     */
    public final int kind;
    /**
     * subject, arg and onAction mean different things per kind; for kind 1, arg must be a
     * Function1 and onAction a Modifier, while for kind 0, arg is a Driver and onAction a
     * Function0, otherwise the casts in invoke throw ClassCastException.
     */
    public final Object subject;
    public final Object arg;
    public final Object onAction;
    /**
     * Changed mask captured from the caller; invoke always sets bit 0 on it before use.
     */
    public final int changedFlags;

    public BookingScreenLambda(Object subject, Object arg, Object onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.arg = arg;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        // The flags passed to invoke are not forwarded; each branch builds its changed value from
        // the stored changedFlags instead.
        Integer flags = (Integer) flagsObj;
        // kind selects which composable this lambda renders
        switch (kind) {
            case 0: {
                flags.intValue();
                // Bit 0 is forced on before y0_2.b: changedFlags 6 becomes 7, and 7 stays 7.
                int changed = y0_2.b(changedFlags | 1);
                BookingUiComponents.DriverDocuments(
                        (DriverDocumentsInfoState) subject,
                        (Driver) arg,
                        (Function0) onAction,
                        composer,
                        changed
                );
                return Unit.a;
            }
            case 1: {
                flags.intValue();
                int changed = y0_2.b(changedFlags | 1);
                // Here onAction is cast to a Modifier rather than a callback, unlike in kinds 0
                // and 2.
                LoyaltyPaymentKt.LoyaltyNumberInput(
                        (LoyaltyProgramInputState) subject,
                        (Function1) arg,
                        (Modifier) onAction,
                        composer,
                        changed
                );
                return Unit.a;
            }
            case 2: {
                flags.intValue();
                int changed = y0_2.b(changedFlags | 1);
                ExtensionPeriodSection.showExtensionPeriod(
                        (ExtensionDurationInfo) subject,
                        (Modifier) arg,
                        (Function0) onAction,
                        composer,
                        changed
                );
                return Unit.a;
            }
            default: {
                flags.getClass();
                int changed = y0_2.b(changedFlags | 1);
                // Any kind other than 0, 1 or 2 lands here; subject, arg and onAction must then be
                // a BookingListItemUiState, BookingListItemCallbacks and Modifier.
                MyBookingContentKt.BookingListItem(
                        (BookingListItemUiState) subject,
                        (BookingListItemCallbacks) arg,
                        (Modifier) onAction,
                        composer,
                        changed
                );
                return Unit.a;
            }
        }
    }
}
