/*
 * Replays one RadioOption call: invoke casts its first argument to Composer, checks only that the
 * second is an Integer, and passes on selected, onClick, enabled and the adjusted changed mask.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerCheckbox implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;

    public ComposeInvokerCheckbox(boolean selected, Function0 function0, boolean enabled, int changed) {
        this.selected = selected;
        this.onClick = function0;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest bit, so changed = 0 becomes 1 before updateChangedFlags.
        RadioOptionKt.RadioOption(this.selected, this.onClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
