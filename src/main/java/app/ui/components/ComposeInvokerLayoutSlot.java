/*
 * Replays one DialogScaffold call from stored arguments: invoke takes the Composer as its first
 * argument, checks that the second is an Integer, and passes on modifier, visible, onDismiss,
 * padding and content with the adjusted changed mask.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerLayoutSlot implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final Function0 onDismiss;
    public final PaddingValues padding;
    public final ComposableLambdaImpl content;
    public final int changed;

    public ComposeInvokerLayoutSlot(Modifier modifier, boolean visible, Function0 function0, PaddingValues padding, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.modifier = modifier;
        this.visible = visible;
        this.onDismiss = function0;
        this.padding = padding;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // content is stored as ComposableLambdaImpl but handed over as a Function3, so the cast
        // throws ClassCastException if the stored lambda does not implement Function3; changed | 1
        // turns 8 into 9.
        DialogScaffoldKt.DialogScaffold(this.modifier, this.visible, this.onDismiss, this.padding, (kotlin.jvm.functions.Function3) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
