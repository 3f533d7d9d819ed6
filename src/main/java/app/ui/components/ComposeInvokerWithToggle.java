/*
 * Replays one IconOptionItem call from PaymentOptionsKt with the stored selection flag, label,
 * enabled flag, click callback and modifier; invoke casts its first argument to Composer and
 * unboxes the second without using it, which throws on null.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerWithToggle implements Function2 {
    public final boolean selected;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ComposeInvokerWithToggle(boolean selected, String label, boolean enabled, Function0 function0, Modifier modifier, int changed) {
        this.selected = selected;
        this.label = label;
        this.enabled = enabled;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit of changed before updateChangedFlags turns 6 into 7; this call
        // takes no defaults mask.
        PaymentOptionsKt.IconOptionItem(this.selected, this.label, this.enabled, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
