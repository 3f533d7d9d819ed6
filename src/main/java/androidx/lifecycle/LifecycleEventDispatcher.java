/*
 * Single-method contract for dispatching one lifecycle event with a flag and a call logger.
 */
package androidx.lifecycle;

import org.jetbrains.annotations.NotNull;

public interface LifecycleEventDispatcher {
    void dispatchEvent(@NotNull Lifecycle.Event event, boolean flag, MethodCallsLogger logger);
}
