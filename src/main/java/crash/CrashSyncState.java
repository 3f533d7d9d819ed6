/*
 * Eagerly created singleton carrying a mutable static isInstalled flag, which is false until some
 * caller sets it.
 */
package crash;

import org.jetbrains.annotations.NotNull;

public final class CrashSyncState {
    @NotNull
    public static final CrashSyncState INSTANCE;
    public static boolean isInstalled;

    static {
        INSTANCE = new CrashSyncState();
    }
}
