/*
 * Wraps one Android ActivityManager in an immutable holder, passed as a single typed dependency.
 */
package app.data2;

import android.app.ActivityManager;

public final class ActivityManagerHolder {
    public final ActivityManager activityManager;

    public ActivityManagerHolder(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }
}
