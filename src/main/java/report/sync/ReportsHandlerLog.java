/*
 * Picks a reports handler method prefix by messageId at invoke time: 0 for background sync, 1 for
 * data sync, and any other id for interaction sync.
 */
package report.sync;

import kotlin.jvm.functions.Function0;

public final class ReportsHandlerLog
implements Function0 {
    public final int messageId;
    public final ReportSyncHandler reportsHandler;

    public ReportsHandlerLog(ReportSyncHandler reportsHandler, int messageId) {
        this.messageId = messageId;
        this.reportsHandler = reportsHandler;
    }

    @Override
    public final Object invoke() {
        int n = this.messageId;
        if (n == 0) return "Core_ReportsHandler onBackgroundSync() : ";
        if (n == 1) return "Core_ReportsHandler syncData() : ";
        return "Core_ReportsHandler syncInteractionData() : ";
    }
}
