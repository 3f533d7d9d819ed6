/*
 * Lazily builds a log line for the global activity lifecycle observer: kind 0 names
 * onActivityPaused, any other value names onActivityStopped, and the activity's simple class name
 * follows either.
 */
package lifecycle;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class GlobalActivityPausedStoppedMessage implements Function0 {
    /**
     * Only 0 is matched; all other values give the stopped text.
     */
    public final int kind;
    public final GlobalActivityLifecycleObserver observer;
    public final Activity activity;

    public GlobalActivityPausedStoppedMessage(GlobalActivityLifecycleObserver observer, Activity activity, int kind) {
        this.kind = kind;
        this.observer = observer;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    observer.getClass();
                    // Unlike the Core_ActivityLifeCycleObserver texts, this prefix has no space
                    // before the colon, and only the simple name is added, without the package.
                    return "Core_GlobalActivityLifecycleObserver onActivityPaused(): ".concat(this.activity.getClass().getSimpleName());
                }
            default:
                {
                    observer.getClass();
                    return "Core_GlobalActivityLifecycleObserver onActivityStopped(): ".concat(this.activity.getClass().getSimpleName());
                }
        }
    }
}
