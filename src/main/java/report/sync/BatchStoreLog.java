/*
 * Log line naming the batch number being stored; the string is concatenated only inside invoke, so
 * creating this object builds no text.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class BatchStoreLog
implements Function0 {
    public final BatchHelper batchHelper;
    public final long batchNumber;

    public BatchStoreLog(BatchHelper batchHelper, long batchNumber) {
        this.batchHelper = batchHelper;
        this.batchNumber = batchNumber;
    }

    @Override
    public final Object invoke() {
        return "Core_BatchHelper createBatchesForDataPoints() : storing batch number " + this.batchNumber;
    }
}
