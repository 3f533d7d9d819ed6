/*
 * Lazily returns a fixed log prefix for the application lifecycle observer: kind 0 names onDestroy
 * and any other value names onPause.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class ApplicationObserverDestroyPauseMessage implements Function0 {
    /**
     * Any non-zero value selects onPause.
     */
    public final int kind;
    public final ApplicationLifecycleObserver observer;

    public ApplicationObserverDestroyPauseMessage(ApplicationLifecycleObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Throws NullPointerException for a null observer before the text is returned.
                    observer.getClass();
                    return "Core_ApplicationLifecycleObserver onDestroy() : ";
                }
            default:
                {
                    observer.getClass();
                    return "Core_ApplicationLifecycleObserver onPause() : ";
                }
        }
    }
}
