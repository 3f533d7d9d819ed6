/*
 * Returns sync failure and interaction batching log text, chosen by messageId when invoked.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class SyncFailLog
implements Function0 {
    public final int messageId;
    public final ReportSyncHandler reportsHandler;

    public SyncFailLog(ReportSyncHandler reportsHandler, int messageId) {
        this.messageId = messageId;
        this.reportsHandler = reportsHandler;
    }

    @Override
    public final Object invoke() {
        int n = this.messageId;
        // Id 0 notes that the network-request-disabled error code does not count toward retries, 1
        // marks failure handling complete, 2 the batch-and-sync step, and any other id the
        // interaction sync prefix.
        if (n == 0) return "Core_ReportsHandler onSyncDataFail() : will not track retry count and reason for NETWORK_REQUEST_DISABLED_EXCEPTION_ERROR_CODE";
        if (n == 1) return "Core_ReportsHandler onSyncDataFail() : completed";
        if (n == 2) return "Core_ReportsHandler batchAndSyncInteractionData() :";
        return "Core_ReportsHandler syncInteractionData() : ";
    }
}
