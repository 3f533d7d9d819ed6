/*
 * Formats one of two log lines by appending the captured text: id 0 gives the ISO-date rejection,
 * and every other id gives the background-sync type.
 */
package logmessages;

import kotlin.jvm.functions.Function0;

public final class SyncLogMessage implements Function0 {
    public final int id;
    public final String text;

    public SyncLogMessage(String str, int i) {
        this.id = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return "Core_Utils isIsoDate() : Not an ISO Date String " + this.text;
            default:
                // A null text is printed as "null" through string concatenation.
                return "Core_ReportsManager backgroundSync() : SyncType: " + this.text;
        }
    }
}
