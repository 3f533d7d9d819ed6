/*
 * Kotlin Function0 that returns a fixed log prefix chosen by classId. A classId of 0 gives the
 * uncaughtException prefix, and any other value, negative ones included, gives the
 * processException prefix. The text depends only on classId.
 */
package crash;

import kotlin.jvm.functions.Function0;

public final class CrashExceptionPrefix
implements Function0 {
    public final int classId;
    public final CrashHandler crashHandler;

    public CrashExceptionPrefix(CrashHandler crashHandler, int n) {
        this.classId = n;
        this.crashHandler = crashHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                return "Core_CrashExceptionHandler uncaughtException(): ";
            }
            default: {
                return "Core_CrashExceptionHandler processException(): ";
            }
        }
    }
}
