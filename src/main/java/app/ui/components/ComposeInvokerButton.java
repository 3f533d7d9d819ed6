/*
 * Holds the arguments of one ActionButton call so that call can be made again later: invoke takes
 * a Composer as its first argument, requires the second to be an Integer but never uses its value,
 * and passes every stored field to ActionButton.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.designsystem.component.DsButtonSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerButton implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int icon;
    public final boolean enabled;
    public final boolean loading;
    public final DsButtonSize size;
    public final int changed;
    public final int defaults;

    public ComposeInvokerButton(String text, Function0 function0, Modifier modifier, int icon, boolean enabled, boolean loading, DsButtonSize dsButtonSize, int changed, int defaults) {
        this.text = text;
        this.onClick = function0;
        this.modifier = modifier;
        this.icon = icon;
        this.enabled = enabled;
        this.loading = loading;
        this.size = dsButtonSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed mask has its lowest bit set before updateChangedFlags runs, so
        // changed = 4 goes in as 5; defaults is handed over untouched.
        ActionButtonKt.ActionButton(this.text, this.onClick, this.modifier, this.icon, this.enabled, this.loading, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
