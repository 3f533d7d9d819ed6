/*
 * Formats the computed batch size into a log line at invoke time, so size 3 gives "batch size =
 * 3".
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class BatchSizeLog
implements Function0 {
    public final BatchHelper batchHelper;
    public final int size;

    public BatchSizeLog(BatchHelper batchHelper, int size) {
        this.batchHelper = batchHelper;
        this.size = size;
    }

    @Override
    public final Object invoke() {
        return "Core_BatchHelper getBatchData() : batch size = " + this.size;
    }
}
