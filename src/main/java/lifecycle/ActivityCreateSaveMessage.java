/*
 * Lazily builds a lifecycle log line for an activity callback: kind 0 names onActivityCreated, any
 * other value names onActivitySaveInstanceState, and the activity's simple class name is appended
 * to either.
 */
package lifecycle;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityCreateSaveMessage implements Function0 {
    /**
     * Only 0 is matched; every other value, negative included, gives the save-state text.
     */
    public final int kind;
    public final ActivityLifecycleObserver observer;
    public final Activity activity;

    public ActivityCreateSaveMessage(ActivityLifecycleObserver observer, Activity activity, int kind) {
        this.kind = kind;
        this.observer = observer;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // A null observer throws NullPointerException here, before the string is
                    // built.
                    observer.getClass();
                    return "Core_ActivityLifeCycleObserver onActivityCreated() : ".concat(activity.getClass().getSimpleName());
                }
            default:
                {
                    observer.getClass();
                    return "Core_ActivityLifeCycleObserver onActivitySaveInstanceState() : ".concat(activity.getClass().getSimpleName());
                }
        }
    }
}
