/*
 * Kotlin Function0 that returns a fixed log text chosen by classId. A classId of 0 gives the
 * uncaughtException processing message, and any other value gives the processException message
 * about the crash tracker not being enabled. The text depends only on classId.
 */
package crash;

import kotlin.jvm.functions.Function0;

public final class CrashExceptionMessage
implements Function0 {
    public final int classId;
    public final CrashHandler crashHandler;

    public CrashExceptionMessage(CrashHandler crashHandler, int n) {
        this.classId = n;
        this.crashHandler = crashHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                return "Core_CrashExceptionHandler uncaughtException(): processing crash";
            }
            default: {
                return "Core_CrashExceptionHandler processException(): crash tracker not enabled for instance";
            }
        }
    }
}
