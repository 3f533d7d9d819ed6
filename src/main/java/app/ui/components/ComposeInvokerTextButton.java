/*
 * Replays one ChipButton call: invoke takes the Composer as its first argument, requires the
 * second to be an Integer but ignores it, and calls ChipButton with the stored selection,
 * callback, text, modifier and icon.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerTextButton implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final String text;
    public final Modifier modifier;
    public final int icon;
    public final int changed;
    public final int defaults;

    public ComposeInvokerTextButton(boolean selected, Function0 function0, String text, Modifier modifier, int icon, int changed, int defaults) {
        this.selected = selected;
        this.onClick = function0;
        this.text = text;
        this.modifier = modifier;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int icon = this.icon;
        int defaults = this.defaults;
        // icon and defaults were copied into locals above and hold the same values as the fields;
        // changed | 1 sets the low bit, so 10 becomes 11 before updateChangedFlags.
        ChipButtonKt.ChipButton(this.selected, this.onClick, this.text, this.modifier, icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
