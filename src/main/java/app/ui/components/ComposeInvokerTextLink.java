/*
 * Replays one TextLink call with the arguments captured at construction; invoke reads the Composer
 * from its first argument and only type-checks the second, an Integer whose value is never used.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solvofen.lumiapp.designsystem.component.TextLinkType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerTextLink implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int icon;
    public final TextLinkType type;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ComposeInvokerTextLink(String text, Modifier modifier, Function0 function0, int icon, TextLinkType textLinkType, boolean enabled, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.onClick = function0;
        this.icon = icon;
        this.type = textLinkType;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int defaults = this.defaults;
        // text, modifier and then onClick are passed in that order, matching the constructor
        // rather than the ChipButton order. The changed mask is OR-ed with 1, so 12 goes in as 13,
        // and defaults passes through.
        TextLinkKt.TextLink(this.text, this.modifier, this.onClick, this.icon, this.type, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
