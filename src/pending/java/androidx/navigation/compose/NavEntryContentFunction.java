/*
 * Composable callback that shows a dialog destination's content for one back-stack entry, unless
 * Compose allows the call to be skipped.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;

import navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavEntryContentFunction implements Function2 {
    public final DialogNavigator.Destination destination;
    public final NavBackStackEntry entry;

    public NavEntryContentFunction(DialogNavigator.Destination destination, NavBackStackEntry navBackStackEntry) {
        this.destination = destination;
        this.entry = navBackStackEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two mask bits equal 2 and the composer is skipping: a mask of 2
        // skips, while 3 or 0 runs the content with a changed mask of 0.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.destination.content.invoke((Object) this.entry, (Object) composer, (Object) 0);
        }
        return Unit.INSTANCE;
    }
}
