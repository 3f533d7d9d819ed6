/*
 * Defines the booking sheet's confirm and cancel UI events as subclasses of one abstract event,
 * each exposed as a single shared INSTANCE.
 */
package com.solvofen.lumiapp.home.booking.ui;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public abstract class BookingSheetEvent implements UiEvent {
    /**
     * Neither event class declares equals, so matching an event against INSTANCE compares object
     * identity.
     */
    public static final class ConfirmEvent
            extends BookingSheetEvent {
        @NotNull
        public static final ConfirmEvent INSTANCE;
        static {
            ConfirmEvent confirmEvent = new ConfirmEvent();
            INSTANCE = confirmEvent;
        }
    }
    public static final class CancelEvent
            extends BookingSheetEvent {
        @NotNull
        public static final CancelEvent INSTANCE;
        static {
            CancelEvent cancelEvent = new CancelEvent();
            INSTANCE = cancelEvent;
        }
    }
}
