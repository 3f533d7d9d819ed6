/*
 * Describes the connection cache state of a data sync in one log line, built on invoke from values
 * captured at construction.
 */
package report.sync;

import java.util.List;

import kotlin.jvm.functions.Function0;


public final class SyncDataCacheLog
implements Function0 {
    public final ReportSyncHandler reportsHandler;
    public final boolean closeConnection;
    public final int currentBatchIndex;
    /**
     * Only a reference is stored and its size is read when invoke runs, so later changes to the
     * list show in the message, and a null list fails only at invoke.
     */
    public final List batchedData;
    public final long pendingBatchCount;

    public SyncDataCacheLog(ReportSyncHandler reportsHandler, boolean closeConnection, int currentBatchIndex, List batchedData, long pendingBatchCount) {
        this.reportsHandler = reportsHandler;
        this.closeConnection = closeConnection;
        this.currentBatchIndex = currentBatchIndex;
        this.batchedData = batchedData;
        this.pendingBatchCount = pendingBatchCount;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder("Core_ReportsHandler syncData() : Connection Cache Data : closeConnection = ");
        // Example: false, index 2, three batches and 5 pending give "closeConnection = false,
        // currentBatchIndex = 2 batchedDataSize = 3, pendingBatchCount = 5, ".
        StringBuilder withCounts = builder.append(this.closeConnection).append(", currentBatchIndex = ").append(this.currentBatchIndex)
                .append(" batchedDataSize = ").append(this.batchedData.size()).append(", pendingBatchCount = ");
        return withCounts.append(this.pendingBatchCount).append(", ").toString();
    }
}
