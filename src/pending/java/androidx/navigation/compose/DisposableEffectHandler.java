/*
 * Disposable effect result whose cleanup depends on kind. Kind 0 marks every entry in a state-held
 * list as having finished its transition on the compose navigator. Any other kind runs a callback
 * and then disposes a spotlight window.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;

import navigation.NavBackStackEntry;

import spotlight.SpotlightWindow;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DisposableEffectHandler implements DisposableEffectResult {
    public final int kind;
    public final Object communicationLayer;
    public final Object communicationHandler;

    public DisposableEffectHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.communicationLayer = obj;
        this.communicationHandler = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // Reads the state's current list at dispose time; an empty list does nothing.
                Iterator it = ((List) ((State) this.communicationLayer).getValue()).iterator();
                while (it.hasNext()) {
                    ((ComposeNavigator) this.communicationHandler).getState().markTransitionComplete((NavBackStackEntry) it.next());
                }
                return;
            // The callback runs before the window is disposed.
            default:
                ((Function0) this.communicationLayer).invoke();
                ((SpotlightWindow) this.communicationHandler).dispose();
                return;
        }
    }
}
