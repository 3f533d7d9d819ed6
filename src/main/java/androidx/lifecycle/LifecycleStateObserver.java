/*
 * Observer that is told of lifecycle events, together with the owner they came from, through one
 * callback.
 */
package androidx.lifecycle;

import org.jetbrains.annotations.NotNull;

public interface LifecycleStateObserver extends LifecycleObserver {
    void onLifecycleStateChanged(@NotNull LifecycleOwner lifecycleOwner, @NotNull Lifecycle.Event event);
}
