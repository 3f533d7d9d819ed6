/*
 * Declares a lifecycle observer with a separate callback for each of six lifecycle events, each
 * given the owner whose lifecycle changed.
 */
package androidx.lifecycle;

import org.jetbrains.annotations.NotNull;

public interface FullLifecycleObserver extends LifecycleObserver {
    void onCreate(@NotNull LifecycleOwner lifecycleOwner);

    void onDestroy(@NotNull LifecycleOwner lifecycleOwner);

    void onPause(@NotNull LifecycleOwner lifecycleOwner);

    void onResume(@NotNull LifecycleOwner lifecycleOwner);

    void onStart(@NotNull LifecycleOwner lifecycleOwner);

    void onStop(@NotNull LifecycleOwner lifecycleOwner);
}
