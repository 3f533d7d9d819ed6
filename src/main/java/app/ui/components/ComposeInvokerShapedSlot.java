/*
 * Replays one ClickableCard call from the values it captures: invoke casts its first argument to
 * Composer, checks that the second is an Integer without reading it, and passes on the stored
 * state, callback, styling and content.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerShapedSlot implements Function2 {
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    public final boolean enabled;
    public final PaddingValues padding;
    /**
     * Passed through as the raw long it was given, with no conversion here.
     */
    public final long color;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public ComposeInvokerShapedSlot(boolean selected, Function0 function0, Modifier modifier, Shape shape, boolean enabled, PaddingValues padding, long color, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.selected = selected;
        this.onClick = function0;
        this.modifier = modifier;
        this.shape = shape;
        this.enabled = enabled;
        this.padding = padding;
        this.color = color;
        this.content = composableLambdaImpl;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The content lambda is cast to Function3 at call time, and the changed mask gets its
        // lowest bit set first, so 16 becomes 17; defaults goes through as stored.
        ClickableCardKt.ClickableCard(this.selected, this.onClick, this.modifier, this.shape, this.enabled, this.padding, this.color, (kotlin.jvm.functions.Function3) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
