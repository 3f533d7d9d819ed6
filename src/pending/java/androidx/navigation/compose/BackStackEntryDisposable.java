/*
 * Cleanup for a dialog back-stack entry. When the effect is disposed, the dialog navigator's state
 * is told that the entry's transition is done, and the entry is then dropped from a shared
 * snapshot list, in that order.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import navigation.NavBackStackEntry;
import navigation.Navigator;

public final class BackStackEntryDisposable implements DisposableEffectResult {
    public final SnapshotStateList backStackEntries;
    public final NavBackStackEntry communicationLayer;
    public final DialogNavigator target;

    @Override
    public final void dispose() {
        Navigator target = this.target;
        NavBackStackEntry entry = this.communicationLayer;
        target.getState().markTransitionComplete(entry);
        // Removing an entry that is not in the list leaves the list unchanged.
        this.backStackEntries.remove(entry);
    }

    public BackStackEntryDisposable(DialogNavigator dialogNavigator, NavBackStackEntry navBackStackEntry, SnapshotStateList snapshotStateList) {
        this.target = dialogNavigator;
        this.communicationLayer = navBackStackEntry;
        this.backStackEntries = snapshotStateList;
    }
}
