/*
 * Lazily builds a log line for the global activity lifecycle observer: kind 0 names
 * onActivityResumed, any other value names onActivityStarted, and the activity's simple class name
 * follows either.
 */
package lifecycle;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class GlobalActivityResumedStartedMessage implements Function0 {
    public final int kind;
    public final GlobalActivityLifecycleObserver observer;
    public final Activity activity;

    public GlobalActivityResumedStartedMessage(GlobalActivityLifecycleObserver observer, Activity activity, int kind) {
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
                    // For an activity class a.b.HomeActivity, the result ends in
                    // "onActivityResumed(): HomeActivity", since getSimpleName drops the package.
                    return "Core_GlobalActivityLifecycleObserver onActivityResumed(): ".concat(this.activity.getClass().getSimpleName());
                }
            default:
                {
                    observer.getClass();
                    return "Core_GlobalActivityLifecycleObserver onActivityStarted(): ".concat(this.activity.getClass().getSimpleName());
                }
        }
    }
}
