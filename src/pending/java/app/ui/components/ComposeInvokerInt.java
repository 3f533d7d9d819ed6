/*
 * Replays one RowWeightSpacer call, which takes nothing besides the Composer from invoke and the
 * stored changed mask with its lowest bit set, so 0 becomes 1.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerInt implements Function2 {
    public final int changed;

    public ComposeInvokerInt(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SpacerKt.RowWeightSpacer(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
