// Stands in for the engagement SDK's device-data step of a report sync (absent from the first commit;
// ReportSyncHandler names it ErrorCodeEvent): what the device tracked since the last sync is written into
// report batches, with the user's identifiers in their meta, before the batches are sent.
package report.sync

import android.content.Context
import app.config.SdkInstance
import org.json.JSONObject

class ErrorCodeEvent(private val sdkInstance: SdkInstance) {
    fun sync(context: Context, identifiers: JSONObject, isBackgroundSync: Boolean) {
        sdkInstance.logger.log { "Core_DeviceDataSync sync() : background: $isBackgroundSync" }
        BatchHelper(sdkInstance).createAndSaveBatches(context, identifiers)
    }
}
