/*
 * Kotlin Function0 that returns a fixed log text chosen by classId. A classId of 0 gives the
 * processException prefix, and any other value gives the saveCrashLogs message saying the logs
 * were already synced or processed. The text depends only on classId.
 */
package crash;

import kotlin.jvm.functions.Function0;

public final class CrashProcessMessage
implements Function0 {
    public final int classId;
    public final CrashHandler crashHandler;

    public CrashProcessMessage(CrashHandler crashHandler, int n) {
        this.classId = n;
        this.crashHandler = crashHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                return "Core_CrashExceptionHandler processException(): ";
            }
            default: {
                return "Core_CrashExceptionHandler saveCrashLogs(): logs already synced or processed";
            }
        }
    }
}
