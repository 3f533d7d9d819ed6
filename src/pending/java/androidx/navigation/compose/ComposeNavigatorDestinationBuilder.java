/*
 * Builds a compose navigator destination for a route. The base builder produces the destination,
 * instantiateDestination creates it with the navigator and composable content, and build then
 * copies the enter, exit, pop-enter and pop-exit transition functions onto it.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import navigation.NavBackStackEntry;
import navigation.NavDestination;
import app.lambdas.NavDestinationBuilder;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ComposeNavigatorDestinationBuilder extends NavDestinationBuilder {
    @NotNull
    public final ComposableLambdaImpl content;
    /**
     * Transition fields can be set at any time before build; changing them afterwards does not
     * reach a destination that is already built.
     */
    public Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> enterTransition;
    @NotNull
    public final ComposeNavigator navigator;
    public Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> popEnterTransition;
    public Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> popExitTransition;
    public Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> exitTransition;

    @Override
    public final NavDestination build() {
        // The cast assumes the base build returns a ComposeNavigator.Destination; any other type
        // throws ClassCastException.
        ComposeNavigator.Destination destination = (ComposeNavigator.Destination) super.build();
        // Transitions that were never set are copied as null.
        destination.enterTransition = this.enterTransition;
        destination.exitTransition = this.exitTransition;
        destination.popEnterTransition = this.popEnterTransition;
        destination.popExitTransition = this.popExitTransition;
        return destination;
    }

    @Override
    public final NavDestination instantiateDestination() {
        return new ComposeNavigator.Destination(this.navigator, this.content);
    }

    public ComposeNavigatorDestinationBuilder(@NotNull ComposeNavigator navigator, @NotNull String route, @NotNull ComposableLambdaImpl content) {
        // The navigator is passed up to the base builder and also kept here, because
        // instantiateDestination needs it together with the content.
        super(navigator, route);
        this.navigator = navigator;
        this.content = content;
    }
}
