/*
 * Replays one of two composables with a stored modifier, click handler and changed mask:
 * MyBookingLayout or ValidateWorkEmailScreenKt.LoginPrompt. Which one runs depends on the
 * constructor that built the object.
 */
package com.solvofen.lumiapp.home.mybooking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.home.partners.verify.ValidateWorkEmailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyBookingComposable implements Function2 {
    public final int $$changed;
    // 0: booking layout, 1: login prompt
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;

    /**
     * Putting the Function0 first and the Modifier second selects variant 0.
     */
    public MyBookingComposable(Function0 function0, Modifier modifier, int changedFlags) {
        this.variant = 0;
        this.onClick = function0;
        this.modifier = modifier;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Any variant other than 0 falls through to LoginPrompt; the constructors assign only 0
        // and 1.
        switch (this.variant) {
            case 0:
                Composer changed = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // Bit 0 is set on the captured mask before the call. Both targets take the mask
                // first, then the composer, modifier and click handler.
                int updatedChanged = y0_2.b(this.$$changed | 1);
                Function0 onClick = this.onClick;
                MyBookingScreenKt.MyBookingLayout(updatedChanged, changed, this.modifier, onClick);
                return Unit.INSTANCE;
            default:
                Composer changed2 = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updatedChanged2 = y0_2.b(this.$$changed | 1);
                ValidateWorkEmailScreenKt.LoginPrompt(updatedChanged2, changed2, this.modifier, this.onClick);
                return Unit.INSTANCE;
        }
    }

    /**
     * Putting the Modifier first selects variant 1.
     */
    public MyBookingComposable(Modifier modifier, Function0 function0, int changedFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.onClick = function0;
        this.$$changed = changedFlags;
    }
}
