/*
 * Function2 that captures every argument of Step2ContentKt.ReasonOptionWithInput and, when invoked
 * with a Composer, calls it with those values.
 */
package com.solvofen.lumiapp.home.profile.delete;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Step2ContentLambda implements Function2 {
    public final boolean $isEnabled;
    public final String $errorMessage;
    public final boolean $hasError;
    public final String $confirmLabel;
    public final Function0 $onConfirm;
    public final Function1 $onDismiss;
    public final androidx.compose.ui.i_2 $modifier;
    public final int $$changed$1;

    /**
     * The fields mirror the call order below; the two String and the two boolean parameters can
     * each be swapped without a compile error.
     */
    public Step2ContentLambda(boolean isEnabled, String errorMessage, boolean hasError, String confirmLabel, Function0 onConfirm, Function1 onDismiss, androidx.compose.ui.i_2 modifier, int changed) {
        this.$isEnabled = isEnabled;
        this.$errorMessage = errorMessage;
        this.$hasError = hasError;
        this.$confirmLabel = confirmLabel;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed$1 = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The flags argument of invoke is ignored; the captured changed value with its lowest bit
        // set goes through y0_2.b instead.
        Step2ContentKt.ReasonOptionWithInput(this.$isEnabled, this.$errorMessage, this.$hasError, this.$confirmLabel, this.$onConfirm, this.$onDismiss, this.$modifier, (Composer) $composer, y0_2.b(this.$$changed$1 | 1));
        return Unit.INSTANCE;
    }
}
