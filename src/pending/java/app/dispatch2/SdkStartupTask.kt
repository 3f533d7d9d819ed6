/*
 * Packs the captured arguments of four unrelated deferred jobs into one Runnable, whose untyped
 * slots are cast according to kind only when run() executes. Kind 0 dispatches a camera request
 * and settles a future completer. Kind 1 releases a preview surface and clears the holder's
 * references to it. Kind 2 tracks an event through the instance's coordinator. Every other kind
 * runs SDK initialisation as a fixed sequence that ends by marking initialisation complete and
 * notifying the InitializationHandler. Most steps in that sequence catch and log their own
 * failures so that later steps still run.
 */
package app.dispatch2

import android.app.job.JobScheduler
import android.content.Context
import android.util.Base64
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.actions.PairAction
import app.addon.AddonModule
import app.auth.AuthCheck
import app.camera.CameraLogger
import app.camera.CameraRequest
import app.cameraview.TextureViewHolder
import app.component.ComponentModule
import app.compliance.ComplianceTask
import app.config.SdkInstance
import app.config.SdkStatus
import app.config2.NetworkDataSecurityConfig
import app.core.EventProperties
import crash.CrashHandler
import crash.CrashSyncState
import report.sync.ComponentLog
import app.disable.DisableLogMessage
import app.environment.EnvironmentHandler
import app.envlog.EnvironmentCheckMessage
import app.extension.ExtensionModule
import app.feature.FeatureModule
import app.init.ConfigCondition
import app.init.EnvironmentLogMessage
import app.init.InitializationHandler
import app.init.SdkStartupChecker
import app.init.SecurityModuleCheck
import app.lambdas.LogLambda
import app.lambdas.PairLambda
import app.localstore.StoreLambda
import app.logging.LogMessageSupplier
import app.logging.Logger2
import app.logging.RemoteLogManager
import app.logging.StatusCallback
import app.misc.IndexedLambda
import app.modules.CheckLambda
import app.core.MultiLogMessage
import app.partner.PartnerCheck
import app.plugin.PluginModule
import app.pushamp.PushAmpModule
import app.reset.ResetLogMessage
import app.sdk.SdkInstanceHelper
import app.sdk.SdkStatusHandler
import app.sdk.StatusErrorMessage
import app.sdk.StatusSkipMessage
import app.status.StatusMessage
import app.storage.EncryptionLogMessage
import app.storage.MigrationLogMessage
import app.storage.MigrationStateMessage
import app.storage.SharedPrefsProvider
import app.storage.StorageEncryptionMigrator
import app.storage.StorageUpgrader
import app.storage.UpgradeLogMessage
import logmessages.AndroidUtils
import logmessages.StaticLogMessage
import app.validation.ConfigValidator
import com.moengage.core.exceptions.ModuleMissingError
import com.moengage.core.internal.model.ComplianceType
import com.moengage.core.internal.model.logging.RemoteLogSource
import com.moengage.core.internal.model.storage.SharedPrefState
import com.moengage.core.internal.model.storage.StorageEncryptionState
import com.moengage.core.internal.push.PushManager
import com.moengage.core.model.SdkState
import com.moengage.core.model.environment.MoEngageEnvironment

/** Runs one of several deferred tasks, selected by [kind]. */
class SdkStartupTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Runnable {
    /**
     * The meaning of first to fourth depends entirely on kind, and each branch casts them without
     * checking. A task built with slots that don't match its kind fails here with a
     * ClassCastException, not at construction.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // The slots hold, in order: the dispatcher, the request, the data map and the
                // completer that settles the caller's future.
                val dispatcher = first as ResultDispatcher
                val request = second as CameraRequest
                val data = third as Map<String, Any?>
                val completer = fourth as CallbackToFutureAdapter.Completer<Void>
                // The completer is set to null only after dispatch returns, so the future
                // completes only once dispatching has finished. A RuntimeException completes it
                // exceptionally instead. Errors and other non-runtime throwables are not caught,
                // so they escape run() and leave the completer unsettled.
                try {
                    dispatcher.target.dispatch(request, data)
                    completer.set(null)
                } catch (e2: RuntimeException) {
                    completer.setException(e2)
                }
            }

            1 -> {
                // The slots hold the view holder, the surface to release, the future that was
                // current when release was scheduled (left untyped) and the SurfaceRequest it
                // belonged to, which may be null.
                val holder = first as TextureViewHolder
                val surface = second as Surface
                val releaseFuture = third
                val request = fourth as SurfaceRequest?
                CameraLogger.debug("TextureViewImpl", "Safe to release surface.")
                // The pending releaser is notified and cleared before the surface itself is
                // released, so a releaser is notified at most once per stored instance.
                val releaser = holder.surfaceReleaser
                if (releaser != null) {
                    releaser.notifyReleased()
                    holder.surfaceReleaser = null
                }
                surface.release()
                // The identity checks clear a holder field only if it still holds the object
                // captured when this task was built. If a newer completer or request was assigned
                // in the meantime, it is left in place.
                if (holder.surfaceCompleter === releaseFuture) {
                    holder.surfaceCompleter = null
                }
                if (holder.surfaceRequest === request) {
                    holder.surfaceRequest = null
                }
            }

            2 -> {
                val instance = first as SdkInstance
                val context = second as Context
                val event = third as String
                val properties = fourth as EventProperties
                // Event tracking goes through the coordinator looked up for this SdkInstance, so
                // events reach the instance they were recorded against.
                SdkInstanceHelper.coordinatorFor(instance).trackEvent(context, event, properties)
            }

            else -> {
                // This is the initialisation branch. Any kind other than 0, 1 or 2, including
                // negative values, ends up here. sdkStatus is nullable, and null means no enabled
                // or disabled state was requested.
                val sdkInstance = first as SdkInstance
                val initializationHandler = second as InitializationHandler
                val context = third as Context
                val sdkStatus = fourth as SdkState?
                Logger2.log(sdkInstance.logger, loggerThreshold, null, null, SecurityModuleCheck(initializationHandler, 1), 6)
                Logger2.log(
                    sdkInstance.logger,
                    loggerThreshold,
                    null,
                    null,
                    SdkStartupChecker(initializationHandler, 3),
                    6
                )

                // Install the SDK's uncaught exception handler once per process.
                try {
                    Logger2.LogEmitter.log(
                        0,
                        null,
                        null,
                        ComponentLog(3),
                        7
                    )
                    // The check and the set of isInstalled happen under one lock on
                    // CrashSyncState. This keeps two concurrent initialisations from both wrapping
                    // the default handler. The handler that was current before is passed into the
                    // new CrashHandler.
                    synchronized(CrashSyncState) {
                        if (!CrashSyncState.isInstalled) {
                            Logger2.LogEmitter.log(
                                0,
                                null,
                                null,
                                StaticLogMessage(8),
                                7
                            )
                            val previous = Thread.getDefaultUncaughtExceptionHandler()
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(context, previous))
                            CrashSyncState.isInstalled = true
                        }
                    }
                } catch (t: Throwable) {
                    // A failure while installing the handler is only logged, so initialisation
                    // continues without it.
                    Logger2.LogEmitter.log(1, t, null, ComponentLog(3), 4)
                }

                val initConfig = sdkInstance.initConfig
                // These config checks are not inside a try block. Anything they throw leaves run()
                // before migration, environment handling and status handling run, and before
                // initialisation is marked complete or onInitialised is called.
                ConfigValidator.throwIf(
                    IllegalStateException("Encryption Key can't be empty when the API Encryption is enabled"),
                    ConfigCondition(initConfig, 0)
                )
                ConfigValidator.throwIf(
                    ModuleMissingError("API Encryption enabled but Security Module Missing"),
                    MultiLogMessage(initConfig, 7)
                )
                ConfigValidator.throwIf(
                    ModuleMissingError("JWT Authorization enabled but Security Module Missing"),
                    AuthCheck(initConfig, 13)
                )
                ConfigValidator.throwIf(
                    ModuleMissingError("Storage Encryption enabled but Security Module Missing"),
                    CheckLambda(initConfig, 6)
                )
                ConfigValidator.throwIf(
                    ModuleMissingError("mParticle Partner Integration enabled but mParticle Kit Module Missing"),
                    PartnerCheck(initConfig, 7)
                )
                ConfigValidator.throwIf(
                    ModuleMissingError("Segment Partner Integration enabled but Segment Module Missing"),
                    ConfigCondition(initConfig, 1)
                )

                // Cancel jobs that older SDK versions scheduled.
                try {
                    Logger2.LogEmitter.log(
                        0,
                        null,
                        null,
                        LogMessageSupplier(19),
                        7
                    )
                    // The cast fails if the service is not a JobScheduler, and that failure is
                    // caught below like any other.
                    val scheduler = AndroidUtils.systemService(context, "jobscheduler")
                        as JobScheduler
                    for (job in scheduler.allPendingJobs) {
                        val componentName = job.service
                        // Jobs are matched by the package name of their service component, and the
                        // prefix test is case-sensitive. Jobs with any other package are left
                        // scheduled.
                        if (componentName.packageName.startsWith("com.moengage", false)) {
                            scheduler.cancel(job.id)
                        }
                    }
                } catch (t: Throwable) {
                    Logger2.LogEmitter.log(
                        1,
                        t,
                        null,
                        LogMessageSupplier(19),
                        4
                    )
                }

                // Bring stored data in line with the configured storage encryption.
                val applicationContext = context.applicationContext
                val migrator = StorageEncryptionMigrator(applicationContext, sdkInstance)
                try {
                    Logger2.log(sdkInstance.logger, 0, null, null, MigrationLogMessage(migrator, 0), 7)
                    SharedPrefsProvider.ensureLoaded()
                    val states = StorageEncryptionState.values()
                    // The saved state is stored as an enum ordinal, and it defaults to
                    // NON_ENCRYPTED's ordinal when nothing is stored. An ordinal outside the
                    // enum's range throws here. The catch below then skips the whole migration,
                    // including saveState.
                    val savedEncryptionState = states[
                        SharedPrefsProvider.preferencesFor(applicationContext)
                            .getInt("is_storage_encryption_enabledYOUR_APP_ID", StorageEncryptionState.NON_ENCRYPTED.ordinal)
                    ]
                    val storedPrefState = SharedPrefsProvider.preferencesFor(applicationContext)
                        .getString(StringBuilder("core_moengage_pref_state").append("YOUR_APP_ID").toString(), null)
                    // valueOf throws for a name that is not a SharedPrefState constant, which also
                    // sends control to the catch below.
                    var prefState: SharedPrefState? = if (storedPrefState != null) {
                        SharedPrefState.valueOf(storedPrefState)
                    } else {
                        null
                    }
                    val wasEncrypted = savedEncryptionState == StorageEncryptionState.ENCRYPTED
                    // When no pref state was stored, it is inferred from the encryption flag.
                    // ENCRYPTED maps to ENCRYPTED_V1 and anything else maps to NON_ENCRYPTED.
                    if (prefState == null) {
                        prefState = if (wasEncrypted) SharedPrefState.ENCRYPTED_V1 else SharedPrefState.NON_ENCRYPTED
                    }
                    val encryptionEnabled = sdkInstance.initConfig.storageSecurityConfig.storageEncryptionConfig.isEnabled
                    Logger2.log(
                        sdkInstance.logger,
                        0,
                        null,
                        null,
                        MigrationStateMessage(migrator, savedEncryptionState, prefState, encryptionEnabled),
                        7
                    )
                    // At most one branch runs. Encrypted data with encryption now off is
                    // decrypted. Plain data with encryption now on is encrypted. Encrypted data
                    // that is not yet ENCRYPTED_V2 is upgraded. Worked example: stored ENCRYPTED,
                    // no pref state and encryption on gives prefState ENCRYPTED_V1, so upgrade
                    // runs, and saveState then records ENCRYPTED and ENCRYPTED_V2.
                    if (!encryptionEnabled && savedEncryptionState == StorageEncryptionState.ENCRYPTED) {
                        Logger2.log(sdkInstance.logger, 0, null, null, LogLambda(migrator, 29), 7)
                        migrator.decrypt(applicationContext, sdkInstance, prefState)
                    } else if (encryptionEnabled && savedEncryptionState == StorageEncryptionState.NON_ENCRYPTED) {
                        Logger2.log(sdkInstance.logger, 0, null, null, EncryptionLogMessage(migrator, 0), 7)
                        migrator.encrypt(applicationContext, sdkInstance)
                    } else if (encryptionEnabled && savedEncryptionState == StorageEncryptionState.ENCRYPTED &&
                        prefState != SharedPrefState.ENCRYPTED_V2
                    ) {
                        Logger2.log(sdkInstance.logger, 0, null, null, UpgradeLogMessage(migrator, 0), 7)
                        StorageUpgrader(applicationContext, sdkInstance).upgrade(prefState)
                    }
                    val encryptionEnabledNow = sdkInstance.initConfig.storageSecurityConfig.storageEncryptionConfig.isEnabled
                    // The state saved here comes from the current config, not from the branch that
                    // ran. It is written only if every step above succeeded, so a failed migration
                    // leaves the old state in place and the same branch is chosen on the next run.
                    // On the run after the worked example, ENCRYPTED with ENCRYPTED_V2 matches no
                    // branch and nothing is migrated.
                    migrator.saveState(
                        if (encryptionEnabledNow) StorageEncryptionState.ENCRYPTED else StorageEncryptionState.NON_ENCRYPTED,
                        if (encryptionEnabledNow) SharedPrefState.ENCRYPTED_V2 else SharedPrefState.NON_ENCRYPTED
                    )
                    Logger2.log(sdkInstance.logger, 0, null, null, MigrationLogMessage(migrator, 1), 7)
                } catch (t: Throwable) {
                    Logger2.log(sdkInstance.logger, 1, t, null, IndexedLambda(migrator, 24), 4)
                }

                // The migration failures above are caught, so remote logging is set up whether or
                // not migration succeeded.
                RemoteLogManager.setup(context, sdkInstance, RemoteLogSource.SDK_DEBUGGER)

                // Clear module data when the environment differs from the one saved last time.
                val environmentHandler = EnvironmentHandler()
                try {
                    Logger2.log(sdkInstance.logger, 0, null, null, EnvironmentCheckMessage(20, environmentHandler, sdkInstance), 7)
                    val repository = SdkInstanceHelper.repositoryFor(context, sdkInstance)
                    val storedEnvironment = repository.localRepository.storage.preferences
                        .getString("core_moengage_environment", null)
                    val savedEnvironment = if (storedEnvironment == null) {
                        null
                    } else {
                        // valueOf throws for an unknown stored name, and the catch below then
                        // skips the environment check for this run.
                        MoEngageEnvironment.valueOf(storedEnvironment)
                    }
                    Logger2.log(sdkInstance.logger, 0, null, null, PairAction(18, environmentHandler, savedEnvironment), 7)
                    val configuredEnvironment = initConfig.environmentConfig.environment
                    // The configured environment is written before it is compared. The new value
                    // is therefore saved even if clearing data below throws, so the next run
                    // compares against it.
                    repository.localRepository.storage.preferences
                        .putString("core_moengage_environment", configuredEnvironment.name)
                    if (savedEnvironment == null) {
                        Logger2.log(sdkInstance.logger, 0, null, null, EnvironmentLogMessage(environmentHandler, 0), 7)
                    } else {
                        val currentEnvironment = initConfig.environmentConfig.environment
                        val isDebuggable = AndroidUtils.isDebuggable(context)
                        // Data is cleared only when the environment changed and the change is not
                        // one of four exempt cases. DEFAULT to LIVE and LIVE to DEFAULT are exempt
                        // in non-debuggable apps. DEFAULT to TEST and TEST to DEFAULT are exempt
                        // in debuggable apps. Worked example: saved TEST and current LIVE passes
                        // every clause, so data is cleared. Saved DEFAULT and current LIVE in a
                        // non-debuggable app fails the second clause, so nothing is cleared.
                        if (savedEnvironment != currentEnvironment &&
                            (savedEnvironment != MoEngageEnvironment.DEFAULT || currentEnvironment != MoEngageEnvironment.LIVE || isDebuggable) &&
                            (savedEnvironment != MoEngageEnvironment.LIVE || currentEnvironment != MoEngageEnvironment.DEFAULT || isDebuggable) &&
                            (savedEnvironment != MoEngageEnvironment.DEFAULT || currentEnvironment != MoEngageEnvironment.TEST || !isDebuggable) &&
                            (savedEnvironment != MoEngageEnvironment.TEST || currentEnvironment != MoEngageEnvironment.DEFAULT || !isDebuggable)
                        ) {
                            Logger2.log(sdkInstance.logger, 0, null, null, PartnerCheck(environmentHandler, 6), 7)
                            // Each module handler is optional, and one that is null is simply
                            // skipped. The environment handler's own data is cleared last.
                            AddonModule.handler?.clearData(context, sdkInstance)
                            ExtensionModule.handler?.clearData(context, sdkInstance)
                            PluginModule.handler?.clearData(context, sdkInstance)
                            FeatureModule.handler?.clearData(context, sdkInstance)
                            PushManager.b?.clearData(context, sdkInstance)
                            PushAmpModule.handler?.clearData(context, sdkInstance)
                            ComponentModule.handler?.clearData(context, sdkInstance)
                            environmentHandler.clearData(context, sdkInstance)
                            Logger2.log(sdkInstance.logger, 0, null, null, ResetLogMessage(environmentHandler, 6), 7)
                        } else {
                            Logger2.log(sdkInstance.logger, 0, null, null, CheckLambda(environmentHandler, 5), 7)
                        }
                    }
                } catch (t: Throwable) {
                    Logger2.log(sdkInstance.logger, 1, t, null, MultiLogMessage(environmentHandler, 6), 4)
                }

                // Store the decoded network encryption key.
                val securityConfig = sdkInstance.initConfig.networkRequestConfig.dataSecurityConfig
                if (securityConfig.isEncryptionEnabled) {
                    // The test key is chosen when the instance is marked as a test environment,
                    // and the live key otherwise.
                    val encodedKey = if (sdkInstance.instanceMeta.isTestEnvironment) {
                        securityConfig.testKey
                    } else {
                        securityConfig.liveKey
                    }
                    // This repository lookup sits outside the try below, so a failure here is not
                    // caught by it.
                    val localRepository = SdkInstanceHelper.repositoryFor(context, sdkInstance).localRepository
                    val repositoryInstance = localRepository.sdkInstance
                    try {
                        val charset = Charsets.UTF_8
                        val bytes = encodedKey.toByteArray(charset)
                        // The key is Base64-decoded with default flags and stored as a UTF-8
                        // string. A decode or store failure skips the config replacement below,
                        // because that replacement comes after both steps.
                        val decoded = Base64.decode(bytes, Base64.DEFAULT)
                        localRepository.storage.preferences
                            .putString("network_data_encryption_key", String(decoded, charset))
                        // The replacement is applied to the repository's own SdkInstance, and only
                        // after the decoded key has been stored.
                        repositoryInstance.initConfig.networkRequestConfig.dataSecurityConfig =
                            NetworkDataSecurityConfig(true)
                    } catch (t: Throwable) {
                        Logger2.log(repositoryInstance.logger, 1, t, null, StoreLambda(localRepository, 6), 4)
                    }
                }

                if (sdkStatus != null) {
                    val statusHandler = SdkStatusHandler(sdkInstance)
                    Logger2.log(sdkInstance.logger, 0, null, null, PairLambda(4, statusHandler, sdkStatus), 7)
                    // Each requested state is applied only when it differs from the stored status.
                    // Otherwise only a message is logged. Failures in either branch are logged and
                    // do not stop initialisation.
                    when (sdkStatus) {
                        SdkState.ENABLED -> {
                            try {
                                Logger2.log(sdkInstance.logger, 0, null, null, StatusCallback(statusHandler), 7)
                                if (SdkInstanceHelper.repositoryFor(context, sdkInstance).localRepository.getSdkStatus().isEnabled) {
                                    Logger2.log(sdkInstance.logger, 0, null, null, StatusMessage(statusHandler, 5), 7)
                                } else {
                                    statusHandler.updateStatus(context, SdkStatus(true), PairAction(3, context, statusHandler))
                                }
                            } catch (t: Throwable) {
                                Logger2.log(sdkInstance.logger, 1, t, null, StatusErrorMessage(statusHandler, 0), 4)
                            }
                        }

                        SdkState.DISABLED -> {
                            try {
                                Logger2.log(sdkInstance.logger, 0, null, null, DisableLogMessage(statusHandler), 7)
                                if (!SdkInstanceHelper.repositoryFor(context, sdkInstance).localRepository.getSdkStatus().isEnabled) {
                                    Logger2.log(sdkInstance.logger, 0, null, null, StatusSkipMessage(statusHandler, 1), 7)
                                } else {
                                    // Moving from enabled to disabled also submits a
                                    // ComplianceTask of type OTHER to the instance's task handler.
                                    // Moving from disabled to enabled does not submit one.
                                    statusHandler.updateStatus(context, SdkStatus(false), StatusCallback(5))
                                    val type = ComplianceType.OTHER
                                    sdkInstance.taskHandler.submit(ComplianceTask(statusHandler, 2, context, type))
                                }
                            } catch (t: Throwable) {
                                Logger2.log(sdkInstance.logger, 1, t, null, StatusErrorMessage(statusHandler, 2), 4)
                            }
                        }
                    }
                }

                // These two calls run only if nothing outside the try blocks above threw. Once
                // they run, initialisation is marked complete even when crash handler
                // installation, job cancellation, migration, environment handling or key storage
                // failed and was only logged.
                SdkInstanceHelper.stateFor(sdkInstance).initialisation.isComplete = true
                initializationHandler.onInitialised(context, sdkInstance)
            }
        }
    }

    private companion object {
        /**
         * This value is passed only to the two startup log calls at the top of the initialisation
         * branch.
         */
        private const val loggerThreshold: Int = 3
    }
}
