/*
 * Lazily returns a fixed log prefix for the application lifecycle observer: kind 0 names onStop
 * and any other value names onStart.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class ApplicationObserverStopStartMessage implements Function0 {
    public final int kind;
    public final ApplicationLifecycleObserver observer;

    public ApplicationObserverStopStartMessage(ApplicationLifecycleObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Dereferences the observer, so a null observer throws NullPointerException
                    // when the text is requested.
                    observer.getClass();
                    return "Core_ApplicationLifecycleObserver onStop() : ";
                }
            default:
                {
                    observer.getClass();
                    return "Core_ApplicationLifecycleObserver onStart() : ";
                }
        }
    }
}
