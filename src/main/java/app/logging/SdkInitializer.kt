/*
 * Sets up logging for each SDK instance in two steps. A one-time global step registers this object
 * with LifecycleManager and adds a context log adapter to the shared writer registry. A
 * per-instance step adds a NotifierObserver to that instance's logger. initializeIfEnabled runs
 * this setup only when the instance's remote config flags are enabled, then enqueues a sync
 * request. refreshConfigIfExpired reads a stored sync request back and, while it is still valid,
 * reruns setup and rewrites the flags.
 */
package app.logging

import android.content.Context
/* set aside (README, "Set-aside dispatch kinds")
import app.callback.DeferredRunnable
*/
import app.config.SdkInstance
import app.data.SyncRequest
import app.dispatch.DispatchRunnable
import configmodel.RemoteConfigFlags
import lifecycle.LifecycleManager
import app.module.SdkModuleListener
import app.notices.RegisterLogMessage
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry
import app.support.RefreshLogMessage
/* set aside (README, "Set-aside dispatch kinds")
import com.moengage.core.internal.model.logging.RemoteLogSource
*/

object SdkInitializer : SdkModuleListener {

	/**
	 * Marks instances whose per-instance setup has run; only true is ever stored, so a null lookup
	 * means the instance is not set up yet.
	 */
	@JvmField
	val initializedInstances = LinkedHashMap<SdkInstance, Boolean>()

	/**
	 * Becomes true after the first initialize call finishes the global registration, so later
	 * calls skip that step.
	 */
	@JvmField
	var isAttached = false

	@JvmField
	val lock = Any()

	/* set aside (README, "Set-aside dispatch kinds")
	@JvmStatic
	fun logRemotely(context: Context, sdkInstance: SdkInstance, remoteLogSource: RemoteLogSource) {
		// The log source is handed to the task manager rather than sent on the caller's thread.
		sdkInstance.taskManager.submit(DeferredRunnable(sdkInstance, 1, remoteLogSource, context))
	}
	*/

	override fun initializeSdks(context: Context) {
		// Only instances with remote config enabled get a dispatch task, and the task goes to that
		// instance's own task manager instead of running here.
		SdkInstanceRegistry.getInstances().values.forEach { sdkInstance ->
			if (sdkInstance.sdkConfig.remoteConfigFlags.isEnabled) {
				val dispatchRunnable = DispatchRunnable(1, context, sdkInstance)
				sdkInstance.taskManager.execute(dispatchRunnable)
			}
		}
	}

	fun initialize(context: Context, sdkInstance: SdkInstance) {
		sdkInstance.logger.log(messageSupplier = InitLogMessage(1))
		// Since this is a singleton object, the global step runs once, for whichever instance is
		// initialized first.
		if (isAttached.not()) {
			sdkInstance.logger.log(messageSupplier = AttachLogMessage(0))
			LifecycleManager.register(this)
			val contextLogAdapter = ContextLogAdapter(context)
			val writerRegistry = Logger.writerRegistry
			// A failure to add the adapter is swallowed and isAttached is still set, so the step
			// is never retried.
			try {
				writerRegistry.logAdapters.add(contextLogAdapter)
			} catch (t: Throwable) {
				// registration failures are ignored
			}
			isAttached = true
		}
		if (initializedInstances[sdkInstance] == null) {
			sdkInstance.logger.log(messageSupplier = RegisterLogMessage(2))
			val notifierObserver = NotifierObserver(context, sdkInstance)
			val logger = sdkInstance.logger
			try {
				// The same rule applies here: the instance is marked as set up even if adding the
				// observer throws.
				logger.adapters.add(notifierObserver)
			} catch (t: Throwable) {
				// registration failures are ignored
			}
			initializedInstances[sdkInstance] = true
		}
	}

	fun initializeIfEnabled(context: Context, sdkInstance: SdkInstance) {
		sdkInstance.logger.log(messageSupplier = EnableLogMessage(1))
		val remoteConfigFlags = sdkInstance.sdkConfig.remoteConfigFlags
		// Returns early if the flags are disabled or the instance is already set up, so the
		// request below is enqueued at most once per instance.
		if (!remoteConfigFlags.isEnabled || initializedInstances[sdkInstance] != null) {
			return
		}
		initialize(context, sdkInstance)
		val moEngSqLiteDataHandler = SdkInstanceHelper.getStorage(context, sdkInstance)
		// Enqueues a sync request built from the config's interval on the instance's storage.
		moEngSqLiteDataHandler.enqueue(SyncRequest(remoteConfigFlags.interval, -1L, true))
	}

	fun refreshConfigIfExpired(context: Context, sdkInstance: SdkInstance) {
		sdkInstance.logger.log(messageSupplier = RefreshLogMessage(3))
		val storage = SdkInstanceHelper.getStorage(context, sdkInstance)
		val syncRequest = storage.repository.getSyncRequest()
		if (!syncRequest.enabled) {
			return
		}
		val currentTimeMillis = System.currentTimeMillis()
		// Example: with now at 1000, an expiry of 5000 or -1 passes and setup reruns, while 900
		// skips it and leaves the config unchanged.
		if (syncRequest.expiry > currentTimeMillis || syncRequest.expiry == -1L) {
			initialize(context, sdkInstance)
			val config = sdkInstance.sdkConfig
			// Replaces the config with a copy whose flags carry the stored interval, so later
			// readers of sdkConfig see the refreshed flags.
			sdkInstance.sdkConfig = config.copy(
				remoteConfigFlags = RemoteConfigFlags(syncRequest.interval, true)
			)
		}
	}
}
