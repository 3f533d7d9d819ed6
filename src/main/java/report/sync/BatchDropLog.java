/*
 * Log text for batch size handling: id 0 reports a batch over the single-batch size limit being
 * added to the drop list, and any other id reports that batch creation has completed.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class BatchDropLog
implements Function0 {
    public final int messageId;
    public final BatchHelper batchHelper;

    public BatchDropLog(BatchHelper batchHelper, int messageId) {
        this.messageId = messageId;
        this.batchHelper = batchHelper;
    }

    @Override
    public final Object invoke() {
        int n = this.messageId;
        if (n == 0) return "Core_BatchHelper getBatchData() : single batch size limit exceeded, adding to drop list";
        return "Core_BatchHelper createAndSaveBatches() : batch creation completed";
    }
}
