/*
 * Defines two view effects, confirm and dismiss, as subclasses of one abstract ViewEffect type.
 */
package com.solvofen.lumiapp.home.booking.ui;

import com.solvofen.lumiapp.common.base.ViewEffect;

import org.jetbrains.annotations.NotNull;

/**
 * Neither subtype has fields or overrides equals, so each is used through its single shared
 * instance and compared by identity.
 */
public abstract class BookingAction2 implements ViewEffect {

    public static final class ConfirmAction extends BookingAction2 {
        @NotNull
        public static final ConfirmAction instance = new ConfirmAction();
    }

    public static final class DismissAction extends BookingAction2 {
        @NotNull
        public static final DismissAction instance = new DismissAction();
    }
}
