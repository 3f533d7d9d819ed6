/*
 * Restart lambda that calls SummaryRow again with the title, subtitle, long amount, text style and
 * modifier it captured, plus the recorded changed flags.
 */
package com.solvofen.lumiapp.home.extension.summary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtensionSummaryTextLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final long amount;
    public final z_2 textStyle;
    public final Modifier modifier;
    /**
     * Flags from the first call, replayed on each invoke.
     */
    public final int changedFlags;

    public ExtensionSummaryTextLambda(String title, String subtitle, long amount, z_2 textStyle, Modifier modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the captured field, not the second argument; bit 0 is set (e.g. 0
        // becomes 1) and the result goes through y0_2.b before reaching SummaryRow.
        int i = y0_2.b(this.changedFlags | 1);
        ExtensionSummaryKt.SummaryRow(this.title, this.subtitle, this.amount, this.textStyle, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
