/*
 * Lazily builds a lifecycle log line for an activity callback: kind 0 names onActivityStopped, any
 * other value names onActivityDestroyed, and the activity's simple class name is appended to
 * either.
 */
package lifecycle;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityStopDestroyMessage implements Function0 {
    /**
     * Only 0 is matched; all other values give the destroyed text.
     */
    public final int kind;
    public final ActivityLifecycleObserver observer;
    public final Activity activity;

    public ActivityStopDestroyMessage(ActivityLifecycleObserver observer, Activity activity, int kind) {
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
                    // For kind 0 and an activity of class a.b.MainActivity, the result ends in
                    // "onActivityStopped() : MainActivity".
                    return "Core_ActivityLifeCycleObserver onActivityStopped() : ".concat(activity.getClass().getSimpleName());
                }
            default:
                {
                    observer.getClass();
                    return "Core_ActivityLifeCycleObserver onActivityDestroyed() : ".concat(activity.getClass().getSimpleName());
                }
        }
    }
}
