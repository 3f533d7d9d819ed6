/*
 * Reports handler retry and batching log text, chosen by messageId when invoked.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class SyncRetryLog
implements Function0 {
    public final int messageId;
    public final ReportSyncHandler reportsHandler;

    public SyncRetryLog(ReportSyncHandler reportsHandler, int messageId) {
        this.messageId = messageId;
        this.reportsHandler = reportsHandler;
    }

    @Override
    public final Object invoke() {
        int n = this.messageId;
        // Id 0 reports the batch being deleted once the retry limit is reached, 1 gives the debug
        // metadata prefix, and any other id gives the batching message.
        if (n == 0) return "Core_ReportsHandler onSyncDataFail() : max retry attempts reached, deleting the batch.";
        if (n == 1) return "Core_ReportsHandler appendDebugMetaData() : ";
        return "Core_ReportsHandler batchData() : Batching data";
    }
}
