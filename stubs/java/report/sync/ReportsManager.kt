// Stands in for the engagement SDK's reports manager (absent from the first commit): a sync sends the
// instance's pending report batches through its CoreRepository.
package report.sync

import android.content.Context
import app.config.SdkInstance
import app.sdk.SdkInstanceHelper
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint

object ReportsManager {
    @JvmStatic
    fun syncReports(context: Context, sdkInstance: SdkInstance, triggerPoint: ReportSyncTriggerPoint) {
        sdkInstance.logger.log { "Core_ReportsManager syncReports() : trigger: $triggerPoint" }
        SdkInstanceHelper.getCoreRepository(context, sdkInstance).syncReports()
    }
}
