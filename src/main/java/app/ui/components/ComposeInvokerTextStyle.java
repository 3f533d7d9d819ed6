/*
 * Replays one IconLabel call with the stored text, modifier and icon; invoke casts its first
 * argument to Composer and checks only that the second is an Integer.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerTextStyle implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int icon;
    public final int changed;
    public final int defaults;

    public ComposeInvokerTextStyle(String text, Modifier modifier, int icon, int changed, int defaults) {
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
        int defaults = this.defaults;
        // The lowest bit of changed is set before updateChangedFlags, so 0 becomes 1; defaults
        // comes from the local copy, which equals the field.
        IconLabelKt.IconLabel(this.text, this.modifier, this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
