/*
 * Builds a log line with the batch number being processed; the long is appended in decimal, so
 * batch 42 reads "batchNumber: 42".
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class BatchNumberLog
implements Function0 {
    public final BatchHelper batchHelper;
    public final long batchNumber;

    public BatchNumberLog(BatchHelper batchHelper, long batchNumber) {
        this.batchHelper = batchHelper;
        this.batchNumber = batchNumber;
    }

    @Override
    public final Object invoke() {
        return "Core_BatchHelper createBatchesForDataPoints() : batchNumber: " + this.batchNumber;
    }
}
