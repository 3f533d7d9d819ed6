/*
 * Builds a background sync scheduling log message, picked by messageId; the sync type is
 * concatenated in only when invoke runs.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class BackgroundSyncLog
implements Function0 {
    public final int messageId;
    public final BackgroundSyncScheduler syncHandler;
    public final String syncType;

    public BackgroundSyncLog(BackgroundSyncScheduler syncHandler, String syncType, int messageId) {
        this.messageId = messageId;
        this.syncHandler = syncHandler;
        this.syncType = syncType;
    }

    @Override
    public final Object invoke() {
        int n = this.messageId;
        // Id 0 selects the if-required message; every other value, including negative ids, gives
        // the scheduling message.
        if (n == 0) return "Core_SyncHandler scheduleBackgroundSyncIfRequired() : SyncType: " + this.syncType;
        return "Core_SyncHandler scheduleBackgroundSync() : Scheduling background sync, type: " + this.syncType;
    }
}
