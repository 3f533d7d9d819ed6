/*
 * Wraps an Android PackageManager in a final field so it can be passed as one typed dependency.
 */
package app.data2;

import android.content.pm.PackageManager;

public final class PackageManagerHolder {
    public final PackageManager packageManager;

    public PackageManagerHolder(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
