/*
 * Restart lambda that recomposes IconText with the text, color and modifier captured at its first
 * call. It forces the call by setting bit 0 of the stored change flags before converting them.
 */
package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CarDetailsLabelComposable implements Function2 {

    public final String p1;
    /**
     * Holds the color as Compose's packed long representation and passes it to IconText unchanged.
     */
    public final long p2;
    public final Modifier p3;
    public final int changed;

    public CarDetailsLabelComposable(String text, long color, Modifier modifier, int changed) {
        this.p1 = text;
        this.p2 = color;
        this.p3 = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The force bit makes IconText run; for example, a stored changed of 0 becomes 1 before
        // conversion.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CarDetailsScreenKt.IconText(p1, p2, p3, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
