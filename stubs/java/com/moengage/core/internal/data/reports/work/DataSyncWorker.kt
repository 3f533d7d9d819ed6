// Stands in for the engagement SDK's background data-sync worker: when WorkManager runs it, every
// initialised instance sends its pending reports; it asks for a retry when one of them could not.
package com.moengage.core.internal.data.reports.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry

class DataSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        var synced = true
        for (sdkInstance in SdkInstanceRegistry.getAllInstances().values) {
            synced = SdkInstanceHelper.getCoreRepository(applicationContext, sdkInstance).syncReports() && synced
        }
        return if (synced) Result.success() else Result.retry()
    }
}
