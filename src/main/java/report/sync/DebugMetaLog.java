/*
 * Chooses a reports handler log message by messageId when invoked: debug metadata for 0, batching
 * for 1, or an empty sync.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class DebugMetaLog
implements Function0 {
    public final int messageId;
    public final ReportSyncHandler reportsHandler;

    public DebugMetaLog(ReportSyncHandler reportsHandler, int messageId) {
        this.messageId = messageId;
        this.reportsHandler = reportsHandler;
    }

    @Override
    public final Object invoke() {
        int n = this.messageId;
        if (n == 0) return "Core_ReportsHandler appendDebugMetaData() : ";
        if (n == 1) return "Core_ReportsHandler batchData() : ";
        // Ids other than 0 and 1 land here, meaning there was nothing to send.
        return "Core_ReportsHandler syncData() : Nothing found to send.";
    }
}
