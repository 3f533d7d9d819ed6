/*
 * Returns a fixed log line, picked by messageId at invoke time, about deleting data points or
 * mapping a batch to JSON.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class BatchDeletionLog
implements Function0 {
    public final int messageId;
    public final BatchHelper batchHelper;

    public BatchDeletionLog(BatchHelper batchHelper, int messageId) {
        this.messageId = messageId;
        this.batchHelper = batchHelper;
    }

    @Override
    public final Object invoke() {
        int n = this.messageId;
        if (n == 0) return "Core_BatchHelper createBatchesForDataPoints() : Error deleting data points";
        if (n == 1) return "Core_BatchHelper batchToJson() : Mapping batch to JSON";
        // Any id other than 0 and 1, such as 2 or -1, gives the module-meta prefix.
        return "Core_BatchHelper getIntegratedModuleMeta(): ";
    }
}
