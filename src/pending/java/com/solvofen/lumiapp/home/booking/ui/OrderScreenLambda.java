/*
 * Captures every argument of BookingDetailsContent plus two flag masks, and on invoke repeats that
 * call with the composer it is given. Unlike the kind-switched lambdas it always targets one
 * composable, so no casts of stored fields are needed.
 */
package com.solvofen.lumiapp.home.booking.ui;

import com.solvofen.lumiapp.data.models.Driver;
import com.solvofen.lumiapp.data.models.Order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderScreenLambda implements Function2 {
    public final Order order;
    public final String bookingId;
    public final Driver driver;
    public final boolean isLoading;
    public final DriverDocumentsInfoState state;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onEdit;
    public final Function0 onClose;
    /**
     * changedFlags gets bit 0 set before use; defaultFlags is used as stored.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments are stored as given, without checks, in the same order the call in invoke passes
     * them.
     */
    public OrderScreenLambda(Order order, String bookingId, Driver driver, boolean isLoading,
                      DriverDocumentsInfoState state, Function0 onBack, Function0 onRetry,
                      Function0 onCancel, Function0 onConfirm, Function0 onEdit,
                      Function0 onClose, int changedFlags, int defaultFlags) {
        this.order = order;
        this.bookingId = bookingId;
        this.driver = driver;
        this.isLoading = isLoading;
        this.state = state;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onEdit = onEdit;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        int changed = y0_2.b(changedFlags | 1);
        // defaultFlags is not combined with 1: for stored values of 4, y0_2.b receives 4 here but
        // 5 for changedFlags.
        int defaults = y0_2.b(defaultFlags);
        BookingUiComponents.BookingDetailsContent(
                order, bookingId, driver, isLoading, state,
                onBack, onRetry, onCancel, onConfirm, onEdit, onClose,
                composer, changed, defaults
        );
        return Unit.a;
    }
}
