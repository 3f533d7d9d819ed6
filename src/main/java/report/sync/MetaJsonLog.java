/*
 * Returns the meta JSON building message for id 0, or, for any other id, the message that batch
 * creation need not continue its loop.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class MetaJsonLog
implements Function0 {
    public final int messageId;
    public final BatchHelper batchHelper;

    public MetaJsonLog(BatchHelper batchHelper, int messageId) {
        this.messageId = messageId;
        this.batchHelper = batchHelper;
    }

    @Override
    public final Object invoke() {
        int n = this.messageId;
        if (n == 0) return "Core_BatchHelper metaJson() : Building meta JSON.";
        return "Core_BatchHelper createAndSaveBatches() : need not to continue the loop";
    }
}
