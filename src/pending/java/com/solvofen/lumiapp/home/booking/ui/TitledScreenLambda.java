/*
 * Packs a call to either TimelineLabel or BookingTitle into a Function2 that takes a composer and
 * flags. Both constructors take a Modifier and two strings in different orders, and the one used
 * fixes which composable invoke draws. The modifier-first constructor sets kind 0 and leads to
 * TimelineLabel; the strings-first one sets kind 1 and leads to BookingTitle.
 */
package com.solvofen.lumiapp.home.booking.ui;

import com.solvofen.lumiapp.home.mybooking.ui.MyBookingScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledScreenLambda implements Function2 {
    /**
     * Only ever 0 or 1 because the two constructors hard-code it, so the default branch handles
     * exactly kind 1.
     */
    public final int kind;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int changedFlags;

    public TitledScreenLambda(Modifier modifier, String title, String subtitle, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    /**
     * Same parameter types as the first constructor but with the strings first, which is what sets
     * kind to 1 here.
     */
    public TitledScreenLambda(String title, String subtitle, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        Integer flags = (Integer) flagsObj;
        // kind is fixed by the constructor that was used
        switch (kind) {
            case 0: {
                flags.intValue();
                // Bit 0 is forced on before y0_2.b, e.g. changedFlags 0 becomes 1.
                int changed = y0_2.b(changedFlags | 1);
                // Both targets receive their arguments in the order changed, composer, modifier,
                // title, subtitle.
                BookingUiComponents.TimelineLabel(
                        changed,
                        composer,
                        modifier,
                        this.title,
                        this.subtitle
                );
                return Unit.a;
            }
            default: {
                flags.getClass();
                int changed = y0_2.b(changedFlags | 1);
                MyBookingScreenKt.BookingTitle(
                        changed,
                        composer,
                        modifier,
                        this.title,
                        this.subtitle
                );
                return Unit.a;
            }
        }
    }
}
