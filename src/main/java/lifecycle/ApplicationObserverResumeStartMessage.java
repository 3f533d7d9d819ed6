/*
 * Lazily returns a fixed log prefix for the application lifecycle observer: kind 0 names onResume
 * and any other value names onStart.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class ApplicationObserverResumeStartMessage implements Function0 {
    /**
     * Only 0 is matched explicitly; every other value gives the onStart text.
     */
    public final int kind;
    public final ApplicationLifecycleObserver observer;

    public ApplicationObserverResumeStartMessage(ApplicationLifecycleObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    observer.getClass();
                    return "Core_ApplicationLifecycleObserver onResume() : ";
                }
            default:
                {
                    observer.getClass();
                    return "Core_ApplicationLifecycleObserver onStart() : ";
                }
        }
    }
}
