package app.sdk

import android.content.Context
import app.config.SdkInstance
import authorization.AuthorizationHandler
import core.rest.AuthorityHandler
import report.sync.ReportSyncHandler

/**
 * Holds the per-instance SDK components, created on first use.
 */
object SdkInstanceHelper {
    private val repositories = HashMap<String, CoreRepository>()
    private val authorizationHandlers = HashMap<String, AuthorizationHandler>()
    private val authorityHandlers = HashMap<String, AuthorityHandler>()
    private val states = HashMap<String, InstanceState>()
    private val reportSyncHandlers = HashMap<String, ReportSyncHandler>()

    /** The instances' core repositories, by app id. */
    @JvmStatic
    val instanceCache: Map<String, CoreRepository> get() = repositories

    /** The instance's report sync (one per instance, so its send lock holds for the instance). */
    @JvmStatic
    @Synchronized
    internal fun getReportSyncHandler(sdkInstance: SdkInstance): ReportSyncHandler =
        reportSyncHandlers.getOrPut(sdkInstance.initConfig.appId) { ReportSyncHandler(sdkInstance) }

    @JvmStatic
    @Synchronized
    fun getCoreRepository(context: Context, sdkInstance: SdkInstance): CoreRepository =
        repositories.getOrPut(sdkInstance.initConfig.appId) {
            CoreRepository(context.applicationContext ?: context, sdkInstance)
        }

    @JvmStatic
    @Synchronized
    fun getAuthorizationHandler(context: Context, sdkInstance: SdkInstance): AuthorizationHandler =
        authorizationHandlers.getOrPut(sdkInstance.initConfig.appId) {
            AuthorizationHandler(context.applicationContext ?: context, sdkInstance)
        }

    @JvmStatic
    @Synchronized
    fun getAuthorityHandler(context: Context, sdkInstance: SdkInstance): AuthorityHandler =
        authorityHandlers.getOrPut(sdkInstance.initConfig.appId) {
            AuthorityHandler(context.applicationContext ?: context, sdkInstance)
        }

    /** The core repository, under the name the in-app and report callers use. */
    @JvmStatic
    fun getRepository(context: Context, sdkInstance: SdkInstance): CoreRepository = getCoreRepository(context, sdkInstance)

    /** The core repository, under the name the config sync and start-up tasks use. */
    @JvmStatic
    fun repositoryFor(context: Context, sdkInstance: SdkInstance): CoreRepository = getCoreRepository(context, sdkInstance)

    /** The instance's local storage (preferences and server configuration), as the push module reaches it. */
    @JvmStatic
    fun sdkInstanceStorage(context: Context, sdkInstance: SdkInstance) = getCoreRepository(context, sdkInstance).localRepository

    /** The core repository, under the name the remote log manager uses (it keeps the remote-log request there). */
    @JvmStatic
    fun getStorage(context: Context, sdkInstance: SdkInstance): CoreRepository = getCoreRepository(context, sdkInstance)

    /** The instance's run state (whether its initialisation finished). */
    @JvmStatic
    @Synchronized
    fun getInstance(sdkInstance: SdkInstance): InstanceState =
        states.getOrPut(sdkInstance.initConfig.appId) { InstanceState() }

    private val coordinators = HashMap<String, SdkCoordinator>()

    /** The instance's SDK coordinator (its data tracking, config sync), made once. */
    @JvmStatic
    @Synchronized
    fun getSdkCoordinator(sdkInstance: SdkInstance): SdkCoordinator =
        coordinators.getOrPut(sdkInstance.initConfig.appId) { SdkCoordinator(sdkInstance) }

    /** The same, under the names the user-attribute helper and the tracker use. */
    @JvmStatic
    fun getCoordinator(sdkInstance: SdkInstance): SdkCoordinator = getSdkCoordinator(sdkInstance)

    @JvmStatic
    fun coordinatorFor(sdkInstance: SdkInstance): SdkCoordinator = getSdkCoordinator(sdkInstance)
}

/** Whether an instance's initialisation job has finished. */
class InitStatus {
    @Volatile
    var isInitialised = false
}

class InstanceState {
    val initStatus = InitStatus()
}
