// Stands in for the engagement SDK coordinator's compiled log lambdas and helpers (absent from the first
// commit), by the kinds SdkCoordinator passes; ScheduleLambda 0 is also the main-thread step that adds the
// coordinator's application observer to the process lifecycle.
package app.sdk

import androidx.lifecycle.ProcessLifecycleOwner
import app.config.SdkInstance
import app.logging.Logger

/** The instance log, under the argument name the coordinator passes its log lambdas under. */
internal fun Logger.log(logLevel: Int = 5, throwable: Throwable? = null, job: () -> Any?) = log(logLevel, throwable, message = job)

/** The coordinator's server-config side; the config sync itself runs as TaskRunnable kind 5. */
class RemoteRemoteConfigHandler(val sdkInstance: SdkInstance)

/** Kind 0: the initialise log line; kind 2: the coordinator's lazily made component (the instance's report sync). */
class LazyInitializer(private val coordinator: SdkCoordinator, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> SdkInstanceHelper.getReportSyncHandler(coordinator.sdkInstance)
        else -> "Core_SdkCoordinator initialize() : "
    }
}

class ConfigLambda(private val coordinator: SdkCoordinator, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "Core_SdkCoordinator initialize() : already initialised"
        else -> "Core_SdkCoordinator syncConfigIfStale() : "
    }
}

class StorageLambda(private val coordinator: SdkCoordinator, private val kind: Int) : () -> String {
    override fun invoke(): String = "Core_SdkCoordinator initialize() : not on the main thread, posting the observer registration"
}

class ScheduleLambda(private val coordinator: SdkCoordinator, private val kind: Int) : () -> String, Runnable {
    override fun invoke(): String = when (kind) {
        2 -> "Core_SdkCoordinator trackEvent() : "
        else -> "Core_SdkCoordinator registerProcessObserver() : "
    }

    override fun run() {
        try {
            coordinator.storageHandler?.let { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
        } catch (t: Throwable) {
            coordinator.sdkInstance.logger.log(1, t, CacheLambda(coordinator, 2))
        }
    }
}

class CacheLambda(private val coordinator: SdkCoordinator, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        1 -> "Core_SdkCoordinator initialize() : "
        2 -> "Core_SdkCoordinator registerProcessObserver() : "
        else -> "Core_SdkCoordinator syncConfigIfStale() : checking the last config sync"
    }
}
