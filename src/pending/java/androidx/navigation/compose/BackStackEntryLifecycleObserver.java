/*
 * Keeps one back-stack entry's presence in a snapshot list in step with its lifecycle. Start
 * events add the entry and stop events remove it, and when the appended flag is set, every event
 * first makes sure the entry is listed.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleStateObserver;

import navigation.NavBackStackEntry;

public final class BackStackEntryLifecycleObserver implements LifecycleStateObserver {
    public final boolean appendedSection;
    public final SnapshotStateList sections;
    public final NavBackStackEntry section;

    @Override
    public final void onLifecycleStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        NavBackStackEntry navBackStackEntry = this.section;
        boolean appended = this.appendedSection;
        SnapshotStateList snapshotStateList = this.sections;
        // The contains checks stop this observer from adding the same entry twice.
        if (appended && !snapshotStateList.contains(navBackStackEntry)) {
            snapshotStateList.add(navBackStackEntry);
        }
        if (event == Lifecycle.Event.ON_START && !snapshotStateList.contains(navBackStackEntry)) {
            snapshotStateList.add(navBackStackEntry);
        }
        // This runs after both adds, so with the flag set an ON_STOP event first adds the entry
        // and then removes it, leaving it out of the list.
        if (event == Lifecycle.Event.ON_STOP) {
            snapshotStateList.remove(navBackStackEntry);
        }
    }

    public BackStackEntryLifecycleObserver(NavBackStackEntry navBackStackEntry, SnapshotStateList snapshotStateList, boolean appended) {
        this.appendedSection = appended;
        this.sections = snapshotStateList;
        this.section = navBackStackEntry;
    }
}
