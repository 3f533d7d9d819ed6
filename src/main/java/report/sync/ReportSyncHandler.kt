/*
 * Sends locally stored report batches to the server one at a time and deletes each batch that is
 * accepted. Before each send, it writes app state, trigger point, retry details and the last
 * failed batch summary into the batch's "meta" object. When a send fails, the batch is either kept
 * with a higher retry count and updated reasons, or dropped once the retry limit is reached. A
 * dropped batch leaves a summary in preferences under "last_failed_batch_data". That summary is
 * attached to each later send until one of them succeeds, and then it is cleared. A shared lock
 * makes sendReports run on one thread at a time.
 */
package report.sync

import android.content.Context
import app.config.SdkInstance
import app.data.BatchEntity
import app.events.EventLogSupplier
import app.jobqueue.Job
import app.lambdas.TaggedLogSupplier
import app.payment.ui.ReportSyncLambda
import app.lifecycle.AppState
import app.logging.Logger2
import app.messages.ValueLogSupplier
import app.network.ReportResponse
import app.sdk.CoreRepository
import app.request.BatchMeta
import app.request.ReportRequestFlags
import app.sdk.SdkInstanceHelper
import app.storage.DataWriteLogSupplier
import app.storage.AttributeOpLogSupplier
import app.storage.BatchLogSupplier
import app.support.ObjectLogSupplier
import app.tasks.DispatchRunnable
import app.utils.StringUtils
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ReportSyncHandler(
    val sdkInstance: SdkInstance,
) {
    /**
     * syncDeviceData delegates to this object's sync method.
     */
    val batchHandler = ErrorCodeEvent(sdkInstance)
    /**
     * Guards sendReports, so two callers never read and delete the same batches at once.
     */
    val lock = Any()

    /**
     * Changes batch.data in place. Any exception, such as a missing "meta" object or an unparsable
     * lastBatchData, is logged and swallowed. The meta may then be only partly written.
     */
    fun addMetaData(
        batch: BatchEntity,
        appState: String,
        triggerPoint: ReportSyncTriggerPoint?,
        lastBatchData: String?,
    ) {
        val instance = sdkInstance
        try {
            Logger2.log(instance.logger, 0, null, null, SyncRetryLog(this, 1))
            val jsonObject = batch.data.getJSONObject("meta")
            jsonObject.put("appState", appState)
            triggerPoint?.let { jsonObject.put("t_p", it.type) }
            val retryCount = batch.retryCount
            // A batch on its first attempt (retryCount 0) carries neither "r_c" nor "r_r".
            if (retryCount > 0) {
                jsonObject.put("r_c", retryCount)
                jsonObject.put("r_r", batch.retryReasons)
            }
            if (lastBatchData != null) {
                // lastBatchData is the JSON string saved by updateBatchOnFailure, so it is parsed
                // back into an object here rather than sent as text.
                jsonObject.put("l_b", JSONObject(lastBatchData))
            }
        } catch (throwable: Throwable) {
            Logger2.log(instance.logger, 1, throwable, null, DebugMetaLog(this, 0))
        }
    }

    /**
     * The device data sync runs on the caller's thread. The interaction data send is only queued
     * as a job.
     */
    fun syncReports(
        context: Context,
        triggerPoint: ReportSyncTriggerPoint?,
    ) {
        Logger2.log(sdkInstance.logger, 0, null, null, SyncFailLog(this, 2))
        syncDeviceData(context, false)
        sendInteractionData(context, triggerPoint)
    }

    fun syncDeviceData(
        context: Context,
        isBackgroundSync: Boolean,
    ) {
        val instance = sdkInstance
        try {
            Logger2.log(instance.logger, 0, null, null, SyncRetryLog(this, 2))
            val batchHandler = this.batchHandler
            // The core repository's config and the background flag are passed through unchanged.
            batchHandler.sync(context, SdkInstanceHelper.getCoreRepository(context, instance).config, isBackgroundSync)
        } catch (throwable: Throwable) {
            Logger2.log(instance.logger, 1, throwable, null, DebugMetaLog(this, 1))
        }
    }

    /**
     * Declares JSONException because a malformed retryReasons string makes the JSONArray
     * constructor throw. sendReports catches it and returns false.
     */
    @Throws(JSONException::class)
    fun updateBatchOnFailure(
        response: ReportResponse,
        batch: BatchEntity,
        batchMeta: BatchMeta,
        repository: CoreRepository,
    ) {
        val instance = sdkInstance
        Logger2.log(instance.logger, 0, null, null, TaggedLogSupplier(13, this, response))
        val responseCode = response.responseCode
        // Code 1000 leaves the batch untouched: no retry is counted and the batch is not deleted,
        // so a later run sends it again.
        if (responseCode == 1000) {
            Logger2.log(instance.logger, 0, null, null, SyncFailLog(this, 0))
            return
        }
        // The check uses the count before it is incremented. With a limit of 3, a batch at
        // retryCount 3 is dropped, while one at 2 goes up to 3 and is kept.
        if (batch.retryCount >= instance.remoteConfig.syncConfig.batchRetryLimit) {
            // Retries exhausted: remember the failed batch and drop it.
            Logger2.log(instance.logger, 0, null, null, SyncRetryLog(this, 0))
            val failedBatch = JSONObject()
            failedBatch.put("b_num", batchMeta.batchNumber)
            failedBatch.put("r_c", batch.retryCount)
            failedBatch.put("r_r", batch.retryReasons)
            val data = failedBatch.toString()
            val localRepository = repository.localRepository
            try {
                // A failed write is only logged, and the batch is still deleted below.
                localRepository.storage.preferences.putString("last_failed_batch_data", data)
            } catch (throwable: Throwable) {
                Logger2.log(localRepository.sdkInstance.logger, 1, throwable, null, AttributeOpLogSupplier(localRepository, 4))
            }
            repository.deleteBatch(batch)
        } else {
            Logger2.log(instance.logger, 0, null, null, ValueLogSupplier(17, this, batchMeta))
            // The count is raised in memory here and saved only by updateBatch at the end of this
            // branch.
            batch.retryCount++
            val retryReasons = batch.retryReasons
            Logger2.log(instance.logger, 0, null, null, ReportLogSupplier(this, retryReasons, responseCode, 0))
            // Only the five most recent response codes are kept.
            val array = JSONArray(retryReasons)
            // Drops the oldest code before appending. For example, [500,502,503,504,408] with code
            // 429 becomes [502,503,504,408,429].
            if (array.length() == 5) {
                array.remove(0)
            }
            array.put(responseCode)
            Logger2.log(instance.logger, 0, null, null, TaggedLogSupplier(14, this, array))
            batch.retryReasons = array.toString()
            Logger2.log(instance.logger, 0, null, null, EventLogSupplier(14, this, batch))
            repository.updateBatch(batch)
        }
        Logger2.log(instance.logger, 0, null, null, SyncFailLog(this, 1))
    }

    /**
     * Returns true only after a fresh read finds no batches left. The outer loop reads the stored
     * batches again after each full pass, so batches added during sending are also sent. It
     * returns false on the first failed send or on any exception.
     */
    fun sendReports(
        context: Context,
        triggerPoint: ReportSyncTriggerPoint?,
        forceSync: Boolean,
    ): Boolean {
        synchronized(lock) {
            try {
                Logger2.log(sdkInstance.logger, 0, null, null, ReportSyncLambda(this, triggerPoint, forceSync))
                val repository = SdkInstanceHelper.getRepository(context, sdkInstance)
                val batchHelper = BatchHelper(sdkInstance)
                while (true) {
                    val batches = repository.localRepository.getBatchedData()
                    val localRepository = repository.localRepository
                    val localInstance = localRepository.sdkInstance
                    var batchCount: Long
                    try {
                        Logger2.log(localInstance.logger, 0, null, null, BatchLogSupplier(localRepository, 1))
                        // If the count query fails, the count falls back to 0. Since the index
                        // never equals -1, no batch is then treated as final.
                        batchCount = localRepository.dbAdapter.getRowCount("BATCH_DATA")
                    } catch (throwable: Throwable) {
                        Logger2.log(localInstance.logger, 1, throwable, null, DataWriteLogSupplier(localRepository, 2))
                        batchCount = 0L
                    }
                    if (batches.isEmpty()) {
                        Logger2.log(sdkInstance.logger, 0, null, null, DebugMetaLog(this, 2))
                        return true
                    }
                    var index = 0
                    for (entity in batches) {
                        val batch = batchHelper.updateBatchIfRequired(context, entity)
                        Logger2.log(sdkInstance.logger, 0, null, null, TaggedLogSupplier(12, this, batch))
                        // Last pending batch while the app is in the background.
                        val isFinalBatch = (batchCount == -1L || index.toLong() == batchCount - 1L) && !AppState.isForeground
                        Logger2.log(sdkInstance.logger, 0, null, null, SyncDataCacheLog(this, isFinalBatch, index, batches, batchCount))
                        // This is read again for every batch, so it is attached to each send until
                        // a successful one clears it.
                        val lastFailedBatchData = repository.localRepository.storage.preferences.getString("last_failed_batch_data", null)
                        addMetaData(batch, if (AppState.isForeground) "foreground" else "background", triggerPoint, lastFailedBatchData)
                        val batchMeta = batchHelper.getBatchMeta(batch.data)
                        Logger2.log(sdkInstance.logger, 0, null, null, ObjectLogSupplier(17, this, batchMeta))
                        val response =
                            repository.sendReport(
                                StringUtils.toRequestId(batchMeta.batchId + batchMeta.requestTime + repository.localRepository.getSdkIdentifiers().sdkUniqueId),
                                batch.data,
                                ReportRequestFlags(isFinalBatch, forceSync),
                            )
                        Logger2.log(sdkInstance.logger, 0, null, null, ValueLogSupplier(16, this, response))
                        // One failure stops the whole run, and any remaining batches wait for the
                        // next call.
                        if (!response.isSuccess) {
                            updateBatchOnFailure(response, batch, batchMeta, repository)
                            return false
                        }
                        // The summary is cleared only after a send that actually carried it
                        // succeeds.
                        if (lastFailedBatchData != null) {
                            repository.clearLastFailedBatchData()
                        }
                        repository.deleteBatch(batch)
                        val currentTimeMillis = System.currentTimeMillis()
                        // The sync time is stored after every accepted batch, not once per run.
                        repository.localRepository.storage.preferences.putLong("last_event_sync_time", currentTimeMillis)
                        index++
                    }
                }
            } catch (throwable: Throwable) {
                // The synchronized block releases the lock on this return as well.
                Logger2.log(sdkInstance.logger, 1, throwable, null, ReportsHandlerLog(this, 1))
                return false
            }
        }
    }

    /**
     * Returns as soon as the job is queued. Any failure to queue it is logged, not thrown.
     */
    fun sendInteractionData(
        context: Context,
        triggerPoint: ReportSyncTriggerPoint?,
    ) {
        val instance = sdkInstance
        try {
            Logger2.log(instance.logger, 0, null, null, ReportsHandlerLog(this, 2))
            instance.taskHandler.execute(Job("SEND_INTERACTION_DATA", true, DispatchRunnable(this, 7, context, triggerPoint)))
        } catch (throwable: Throwable) {
            Logger2.log(instance.logger, 1, throwable, null, SyncFailLog(this, 3))
        }
    }
}
