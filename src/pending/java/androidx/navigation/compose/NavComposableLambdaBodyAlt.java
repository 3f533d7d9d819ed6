/*
 * Singleton composable body for a back-stack entry that renders nothing and returns Unit.
 */
package androidx.navigation.compose;

import navigation.NavBackStackEntry;

import functions.ComposableContent;

import kotlin.Unit;

public final class NavComposableLambdaBodyAlt implements ComposableContent {
    public static final NavComposableLambdaBodyAlt INSTANCE = new NavComposableLambdaBodyAlt();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry entry = (NavBackStackEntry) obj;
        ((Number) obj3).intValue();
        return Unit.INSTANCE;
    }
}
