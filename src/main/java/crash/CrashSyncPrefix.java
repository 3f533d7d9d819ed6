/*
 * Kotlin Function0 that returns a fixed log prefix chosen by classId. A classId of 0 gives the
 * syncPendingCrashLogs prefix, and any other value gives the syncPendingCrashLogsAsync prefix. The
 * text depends only on classId.
 */
package crash;

import kotlin.jvm.functions.Function0;

public final class CrashSyncPrefix
implements Function0 {
    public final int classId;
    public final CrashSyncHandler crashSyncHandler;

    public CrashSyncPrefix(CrashSyncHandler crashSyncHandler, int n) {
        this.classId = n;
        this.crashSyncHandler = crashSyncHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                return "Core_CrashSyncHandler syncPendingCrashLogs(): ";
            }
            default: {
                return "Core_CrashSyncHandler syncPendingCrashLogsAsync(): ";
            }
        }
    }
}
