/*
 * Sync handler log prefix chosen by messageId on invoke: id 0 for app close, and every other id
 * for scheduling data sending.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class SyncHandlerLog
implements Function0 {
    public final int messageId;
    public final BackgroundSyncScheduler syncHandler;

    public SyncHandlerLog(BackgroundSyncScheduler syncHandler, int messageId) {
        this.messageId = messageId;
        this.syncHandler = syncHandler;
    }

    @Override
    public final Object invoke() {
        int n = this.messageId;
        if (n == 0) return "Core_SyncHandler onAppClose() : ";
        return "Core_SyncHandler scheduleDataSending() : ";
    }
}
