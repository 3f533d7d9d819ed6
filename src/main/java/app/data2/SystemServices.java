package app.data2;

import android.app.ActivityManager;
import android.os.StatFs;

import androidx.annotation.Nullable;

/**
 * A holder class for {@link ActivityManager} and {@link StatFs} instances.
 */
public final class SystemServices {

    /**
     * Either field is null when its startup lookup failed or timed out, so callers must check both
     * before use.
     */
    @Nullable
    public final ActivityManager activityManager;
    @Nullable
    public final StatFs statFs;

    public SystemServices(@Nullable ActivityManager activityManager, @Nullable StatFs statFs) {
        this.activityManager = activityManager;
        this.statFs = statFs;
    }
}
