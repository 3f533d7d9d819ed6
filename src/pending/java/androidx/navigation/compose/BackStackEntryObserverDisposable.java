/*
 * Disposing the effect detaches one lifecycle observer from a back-stack entry's lifecycle, so
 * that observer gets no more events from it.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectResult;

import navigation.NavBackStackEntry;

public final class BackStackEntryObserverDisposable implements DisposableEffectResult {
    public final NavBackStackEntry communicationLayer;
    public final BackStackEntryLifecycleObserver communicationHandler;

    @Override
    public final void dispose() {
        // Only the observer given to the constructor is removed; any other observers on that
        // lifecycle stay registered.
        this.communicationLayer.impl.lifecycle.removeObserver(this.communicationHandler);
    }

    public BackStackEntryObserverDisposable(NavBackStackEntry navBackStackEntry, BackStackEntryLifecycleObserver backStackEntryLifecycleObserver) {
        this.communicationLayer = navBackStackEntry;
        this.communicationHandler = backStackEntryLifecycleObserver;
    }
}
