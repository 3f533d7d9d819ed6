/*
 * Maps messageId to one of four fixed BatchHelper messages, covering a valid batch size, appending
 * session info and empty batches.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class BatchValidityLog
implements Function0 {
    public final int messageId;
    public final BatchHelper batchHelper;

    public BatchValidityLog(BatchHelper batchHelper, int messageId) {
        this.messageId = messageId;
        this.batchHelper = batchHelper;
    }

    @Override
    public final Object invoke() {
        int n = this.messageId;
        if (n == 0) return "Core_BatchHelper getBatchData() : valid batch size";
        if (n == 1) return "Core_BatchHelper appendSessionInfo() : Appending Session Info to meta.";
        if (n == 2) return "Core_BatchHelper createAndSaveBatches() : creating empty data point batch";
        // Any id other than 0, 1 or 2 means the current batch held no data and the next batch will
        // be tried.
        return "Core_BatchHelper createBatchesForDataPoints() : no data in this batch, will try next batch";
    }
}
