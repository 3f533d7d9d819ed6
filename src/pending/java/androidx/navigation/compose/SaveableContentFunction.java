/*
 * Composable callback that wraps stored content in SaveableStateProvider with a saveable state
 * holder, unless Compose allows the call to be skipped.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveableContentFunction implements Function2 {
    public final ComposableLambdaImpl content;
    public final SaveableStateHolderImpl saveableStateHolder;

    public SaveableContentFunction(SaveableStateHolderImpl saveableStateHolderImpl, ComposableLambdaImpl composableLambdaImpl) {
        this.saveableStateHolder = saveableStateHolderImpl;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the low two bits equal 2 and the composer is skipping, so a mask of 2 skips
        // and a mask of 3 runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes a changed mask of 0 rather than the incoming one.
            NavBackStackEntryProviderKt.SaveableStateProvider(this.saveableStateHolder, this.content, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
