/*
 * Renders a full-width IconLabel whose text comes from a string resource looked up with
 * stringResource and whose third argument is a fixed integer. BookingComposables wraps the
 * singleton instance as textLambda, which CardContentLambda uses as its content.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components.IconLabelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

public final class TextContentLambda implements Function2 {
    public static final TextContentLambda instance = new TextContentLambda();

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        // Skip recomposition when nothing has changed
        if ((((Number) flagsObj).intValue() & 3) == 2 && composer.getSkipping()) {
            // Taken only when flags & 3 equals 2 (e.g. flags 2 or 6) and the composer is skipping;
            // any other flags value, such as 0 or 1, redraws the label.
            composer.skipToGroupEnd();
        } else {
            // fillMaxWidth with fraction 1.0 makes the label take the full width offered by its
            // parent.
            IconLabelKt.IconLabel(
                    StringResources_androidKt.stringResource(2132017572, composer, 0),
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                    2131230931,
                    composer,
                    432,
                    0
            );
        }
        return Unit.INSTANCE;
    }
}
