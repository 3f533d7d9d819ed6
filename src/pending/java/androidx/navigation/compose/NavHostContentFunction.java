/*
 * Restartable callback that re-invokes NavHost with the controller, graph, layout and transition
 * arguments captured earlier. On invoke it takes the composer from the first argument, unboxes the
 * second without using it, and passes the stored changed mask with its force bit set.
 */
package androidx.navigation.compose;

import app.lambdas.NavGraph;
import navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContentFunction implements Function2 {
    public final NavHostController navController;
    public final NavGraph graph;
    public final Modifier modifier;
    public final Alignment contentAlignment;
    /**
     * Transition functions are passed through unchanged, in the same enter, exit, pop-enter,
     * pop-exit and size-transform order that NavHost receives them.
     */
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    /**
     * Changed mask from the original NavHost call; 1 is ORed in on every invoke, so 0 becomes 1
     * and 6 becomes 7.
     */
    public final int changed;

    /**
     * Parameter order matches both the field order and the order used when calling NavHost.
     */
    public NavHostContentFunction(NavHostController navController, NavGraph graph, Modifier modifier, Alignment contentAlignment, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, int changed) {
        this.navController = navController;
        this.graph = graph;
        this.modifier = modifier;
        this.contentAlignment = contentAlignment;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavHostKt.NavHost(this.navController, this.graph, this.modifier, this.contentAlignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
