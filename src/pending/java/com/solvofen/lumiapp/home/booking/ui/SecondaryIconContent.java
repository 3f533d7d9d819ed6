/*
 * Draws an icon by calling IconKt.a with the painter from PainterResources.painterResource for a
 * fixed id, null as the second argument, Modifier.a and the shared AppColors.iconTint.
 * BookingIconLambdas wraps the singleton as secondaryIcon.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.solvofen.lumiapp.designsystem.foundation.AppColors;
import resources.PainterResources;

public final class SecondaryIconContent implements Function2 {
    public static final SecondaryIconContent instance = new SecondaryIconContent();

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        // Skip recomposition when nothing has changed
        if ((((Number) flagsObj).intValue() & 3) == 2 && composer.r()) {
            // Called instead of drawing only when flags & 3 equals 2, e.g. flags 2 or 6, and
            // composer.r() returns true.
            composer.v();
        } else {
            IconKt.a(
                    PainterResources.painterResource(2131230928, composer, 6),
                    null,
                    Modifier.a,
                    AppColors.iconTint,
                    composer,
                    3504,
                    0
            );
        }
        return Unit.a;
    }
}
