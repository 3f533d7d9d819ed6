/*
 * Picks one of six screen composables and renders it when the Compose runtime calls this
 * two-argument function. The constructor fixes the target, the stored flags and the kind. Each
 * call then casts the composer, switches on the kind, and passes the target, the composer and
 * flags derived from the stored value to that screen, returning Unit.
 */
package com.solvofen.lumiapp.home.booking.ui;

import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingScreenKt;
import com.solvofen.lumiapp.home.extension.dateselection.ExtendBookingViewModel;
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryScreenKt;
import com.solvofen.lumiapp.home.extension.summary.ExtensionSummaryViewModel;
import com.solvofen.lumiapp.home.mybooking.ui.LocationDetailsUiState;
import com.solvofen.lumiapp.home.mybooking.ui.MyBookingContentKt;
import com.solvofen.lumiapp.home.partners.PartnersKt;
import com.solvofen.lumiapp.home.partners.PartnersViewModel;
import com.solvofen.lumiapp.home.partners.verify.VerifyWorkEmailKt;
import com.solvofen.lumiapp.home.partners.verify.VerifyWorkEmailViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One class serves several single-argument screens. target's runtime type must match the screen
 * that kind selects.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Set once in the constructor, so a given instance renders the same screen on every call.
     */
    public final int kind;
    /**
     * Passed as the screen's only argument: a Function0 for kind 0, a LocationDetailsUiState for
     * kind 3, and a view model for the other kinds.
     */
    public final Object target;
    /**
     * Each case derives the screen's flags from this stored value, not from the flags passed to
     * invoke.
     */
    public final int changedFlags;

    /**
     * The arguments come as target, flags, kind, unlike the field order; swapping the two ints
     * would select a different screen.
     */
    public ScreenContentLambda(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // kind selects which screen composable this lambda renders
        switch (kind) {
            // kind 0 to 4 each pick a screen, and any other value, negatives included, renders
            // VerifyWorkEmailScreen. A target of the wrong type throws ClassCastException at the
            // cast. Every case forces the lowest bit, so changedFlags 4 becomes 5.
            case 0: {
                int changed = y0_2.b(changedFlags | 1);
                // The target is handed on as the prompt's callback without being wrapped.
                BookingUiComponents.DocumentsPrompt((Function0) target, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = y0_2.b(changedFlags | 1);
                ExtendBookingScreenKt.ExtendBookingScreen((ExtendBookingViewModel) target, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = y0_2.b(changedFlags | 1);
                ExtensionSummaryScreenKt.ExtensionSummaryScreen((ExtensionSummaryViewModel) target, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = y0_2.b(changedFlags | 1);
                // Kind 3 is the only case whose target is a UI state object rather than a view
                // model or a callback.
                MyBookingContentKt.LocationDetails((LocationDetailsUiState) target, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = y0_2.b(changedFlags | 1);
                PartnersKt.PartnersScreen((PartnersViewModel) target, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = y0_2.b(changedFlags | 1);
                VerifyWorkEmailKt.VerifyWorkEmailScreen((VerifyWorkEmailViewModel) target, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
