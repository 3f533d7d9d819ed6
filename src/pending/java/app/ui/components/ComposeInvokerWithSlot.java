/*
 * Replays one TitleAndSubtitle call from PaymentOptionsKt: invoke casts its first argument to
 * Composer, requires the second to be an Integer without reading it, and passes on title,
 * modifier, subtitle, content and trailing as stored.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import content.ComposableContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerWithSlot implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final ComposableContent content;
    public final Function2 trailing;
    public final int changed;
    public final int defaults;

    public ComposeInvokerWithSlot(String title, Modifier modifier, String subtitle, ComposableContent composableContent, Function2 function2, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.content = composableContent;
        this.trailing = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // content and trailing are stored with the types this call takes, so unlike the
        // ComposableLambdaImpl slots no cast is needed; changed | 1 turns 4 into 5 and defaults is
        // passed as is.
        PaymentOptionsKt.TitleAndSubtitle(this.title, this.modifier, this.subtitle, this.content, this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
