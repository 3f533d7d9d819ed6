/*
 * Callback taking two floats that launches a coroutine in the stored scope, carrying the first
 * float together with the seekable transition state and the back-stack entry.
 */
package androidx.navigation.compose;

import androidx.compose.animation.core.SeekableTransitionState;

import navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class NavTransitionProgressCollector implements Function2 {
    public final CoroutineScope entry;
    public final SeekableTransitionState state;
    public final NavBackStackEntry key2;

    public NavTransitionProgressCollector(CoroutineScope coroutineScope, SeekableTransitionState seekableTransitionState, NavBackStackEntry navBackStackEntry) {
        this.entry = coroutineScope;
        this.state = seekableTransitionState;
        this.key2 = navBackStackEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first float is used; the second is unboxed and dropped, and a null or non-Float
        // value throws.
        float floatValue = ((Float) obj).floatValue();
        ((Float) obj2).floatValue();
        // launch returns at once, so each call starts a separate coroutine without waiting for
        // earlier ones.
        BuildersKt.launch(this.entry, null, null, new NavHostKt$NavHost$29$1$1$1(floatValue, this.state, this.key2, null), 3);
        return Unit.INSTANCE;
    }
}
