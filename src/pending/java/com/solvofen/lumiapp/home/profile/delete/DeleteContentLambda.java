/*
 * Function2 wrapper that replays one of two option composables with a captured enabled flag,
 * message, modifier and click callback, choosing between them by classId.
 */
package com.solvofen.lumiapp.home.profile.delete;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import app.ui.components.PaymentOptionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeleteContentLambda implements Function2 {
    // Selects which composable this lambda renders: 0 for the reason option, otherwise the selectable option.
    public final int classId;
    public final int $changed;
    public final boolean $enabled;
    public final String $message;
    public final androidx.compose.ui.i_2 $modifier;
    public final Function0 $onClick;

    /**
     * Overload resolution picks the variant: modifier before onClick sets classId 1, while onClick
     * before modifier sets classId 0, so reordering these arguments changes which composable
     * renders.
     */
    public DeleteContentLambda(boolean enabled, String message, androidx.compose.ui.i_2 modifier, Function0 onClick, int changed) {
        this.classId = 1;
        this.$enabled = enabled;
        this.$message = message;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$changed = changed;
    }

    public DeleteContentLambda(boolean enabled, String message, Function0 onClick, androidx.compose.ui.i_2 modifier, int changed) {
        this.classId = 0;
        this.$enabled = enabled;
        this.$message = message;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        // The changed argument given to invoke is not read; both branches forward the stored
        // $changed with its lowest bit set, passed through y0_2.b.
        if (this.classId != 0) {
            PaymentOptionsKt.SelectableOption(y0_2.b(this.$changed | 1), (Composer) $composer, this.$modifier, this.$message, this.$onClick, this.$enabled);
            return Unit.INSTANCE;
        }
        // Receives the same captured values in the same argument order as the other branch.
        Step2ContentKt.ReasonOption(y0_2.b(this.$changed | 1), (Composer) $composer, this.$modifier, this.$message, this.$onClick, this.$enabled);
        return Unit.INSTANCE;
    }
}
