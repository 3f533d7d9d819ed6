/*
 * Replays one HeightSpacer call with the stored height; invoke casts its first argument to
 * Composer and unboxes the second without using its value, which throws if that argument is null.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerFloat implements Function2 {
    public final float height;
    public final int changed;

    public ComposeInvokerFloat(float height, int changed) {
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SpacerKt.HeightSpacer(this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
