/*
 * Kotlin Function0 that returns a fixed log text chosen by classId. A classId of 0 gives the
 * syncPendingCrashLogs message that no crashes remain to sync, and any other value gives the
 * syncPendingCrashLogsAsync prefix. The text depends only on classId.
 */
package crash;

import kotlin.jvm.functions.Function0;

public final class CrashSyncMessage
implements Function0 {
    public final int classId;
    public final CrashSyncHandler crashSyncHandler;

    public CrashSyncMessage(CrashSyncHandler crashSyncHandler, int n) {
        this.classId = n;
        this.crashSyncHandler = crashSyncHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                return "Core_CrashSyncHandler syncPendingCrashLogs(): no remaining crashes to sync";
            }
            default: {
                return "Core_CrashSyncHandler syncPendingCrashLogsAsync(): ";
            }
        }
    }
}
