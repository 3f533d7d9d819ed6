/*
 * Defines two UI events for the booking screen, each a stateless singleton. Equals is not
 * overridden, so callers must pass the shared INSTANCE, because equality is decided by identity.
 */
package com.solvofen.lumiapp.home.booking.ui;

import com.solvofen.lumiapp.common.base.UiEvent;

import org.jetbrains.annotations.NotNull;

public abstract class BookingEvent implements UiEvent {

    public static final class ConfirmEvent extends BookingEvent {
        @NotNull
        public static final ConfirmEvent INSTANCE = new ConfirmEvent();
    }

    public static final class DismissEvent extends BookingEvent {
        @NotNull
        public static final DismissEvent INSTANCE = new DismissEvent();
    }
}
