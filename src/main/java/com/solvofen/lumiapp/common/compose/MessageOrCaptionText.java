/*
 * Restart lambda for two text composables that each take a string and a modifier: variant 0 calls
 * MessageText again, and any other value calls CaptionText.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.components.CaptionTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageOrCaptionText implements Function2 {
    // Selects which composable this restart lambda calls
    public final int variant;
    public final String $text;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Arguments arrive as flags, variant, modifier, text, an order different from the fields;
     * swapping the two ints would select the wrong composable.
     */
    public MessageOrCaptionText(int i, int i2, Modifier modifier, String str) {
        this.variant = i2;
        this.$text = str;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Both branches OR bit 0 into the captured flags and ignore invoke's second
                // argument.
                MessageComposables.MessageText(this.$text, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                CaptionTextKt.CaptionText(this.$text, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
