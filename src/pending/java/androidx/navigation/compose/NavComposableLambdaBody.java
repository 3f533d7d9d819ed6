/*
 * Singleton composable body for navigation content that renders nothing: it checks its argument
 * types and returns Unit.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentScope;

import navigation.NavBackStackEntry;

import functions.ComposableContentScoped;

import kotlin.Unit;

public final class NavComposableLambdaBody implements ComposableContentScoped {
    public static final NavComposableLambdaBody INSTANCE = new NavComposableLambdaBody();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        ((Number) obj4).intValue();
        return Unit.INSTANCE;
    }
}
