/*
 * Replays one WidthSpacer call with the stored width, passing the Composer given to invoke and the
 * changed mask with its lowest bit set, so 2 becomes 3.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerFloatBorder implements Function2 {
    public final float width;
    public final int changed;

    public ComposeInvokerFloatBorder(float width, int changed) {
        this.width = width;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SpacerKt.WidthSpacer(this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
