/*
 * Holds one shared composable lambda that wraps the empty animated-scope navigation body, created
 * once when the class is initialized.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class NavComposableLambdas {
    @NotNull
    public static final ComposableLambdaImpl lambda1;

    static {
        ComposableLambdaImpl composableLambdaImpl;
        composableLambdaImpl = new ComposableLambdaImpl(127448943, NavComposableLambdaBody.INSTANCE, false);
        lambda1 = composableLambdaImpl;
    }
}
