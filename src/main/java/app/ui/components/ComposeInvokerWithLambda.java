/*
 * Replays one LabelWithTrailing call from PaymentOptionsKt: invoke takes the Composer as its first
 * argument, type-checks the unused Integer second argument, and passes on value, label, trailing,
 * modifier and text.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokerWithLambda implements Function2 {
    public final int value;
    public final String label;
    public final ComposableLambdaImpl trailing;
    public final Modifier modifier;
    public final String text;
    public final int changed;

    public ComposeInvokerWithLambda(int value, String label, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, String text, int changed) {
        this.value = value;
        this.label = label;
        this.trailing = composableLambdaImpl;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // trailing is kept as ComposableLambdaImpl and cast to Function2 here, which throws
        // ClassCastException if it does not implement Function2; changed | 1 makes 2 into 3.
        PaymentOptionsKt.LabelWithTrailing(this.value, this.label, (Function2) this.trailing, this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
