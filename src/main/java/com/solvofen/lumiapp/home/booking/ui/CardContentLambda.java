/*
 * Renders the booking card by calling AppThemeKt.ThemedContent with BookingComposables.textLambda
 * as its content, so the card shows the text label inside ThemedContent.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.theme.AppThemeKt;

public final class CardContentLambda implements Function2 {
    public static final CardContentLambda instance = new CardContentLambda();

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        // Skip recomposition when nothing has changed
        if ((((Number) flagsObj).intValue() & 3) == 2 && composer.getSkipping()) {
            // Taken only when the low two bits of flags equal 2, e.g. flags 6 (6 & 3 = 2), and the
            // composer reports skipping; flags 1 or 3 always render.
            composer.skipToGroupEnd();
        } else {
            AppThemeKt.ThemedContent(
                    false,
                    (Function2) BookingComposables.textLambda,
                    composer,
                    48,
                    0
            );
        }
        return Unit.INSTANCE;
    }
}
