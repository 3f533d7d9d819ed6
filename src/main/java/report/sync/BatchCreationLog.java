/*
 * Supplies one of several fixed batch-creation log messages, picked by messageId when invoke runs;
 * the stored BatchHelper plays no part in the text.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class BatchCreationLog
implements Function0 {
    public final int messageId;
    public final BatchHelper batchHelper;

    public BatchCreationLog(BatchHelper batchHelper, int messageId) {
        this.messageId = messageId;
        this.batchHelper = batchHelper;
    }

    @Override
    public final Object invoke() {
        switch (this.messageId) {
            case 0: {
                return "Core_BatchHelper createBatchesForDataPoints() : Error writing batch";
            }
            case 1: {
                return "Core_BatchHelper getBatchData() : dropping last data points from current batch";
            }
            case 2: {
                return "Core_BatchHelper createAndSaveBatches() : creating batch with data points";
            }
            // Any id outside 0 to 2 falls through to the bare method prefix, with no detail after
            // the colon.
            default: {
                return "Core_BatchHelper createAndSaveBatches() : ";
            }
        }
    }
}
