package app.config

import app.build.BuildFlags
import app.jobqueue.TaskHandler
import app.logging.Logger
import remoteconfig2.SdkConfig

/**
 * One initialised SDK workspace: its configuration, the server-controlled configuration, its log
 * and its background job queue.
 */
class SdkInstance(
    val instanceMeta: InstanceMeta,
    val initConfig: InitConfig,
    @Volatile var remoteConfig: SdkConfig
) {
    val logger = Logger(
        "MoEngage_" + initConfig.appId,
        initConfig.log.level,
        initConfig.log.isEnabledForReleaseBuild || BuildFlags.isDebugBuild
    )

    val taskHandler = TaskHandler(logger, "MoEngage-Instance-" + initConfig.appId)

    /** The job queue, under the name the SDK coordinator dispatches its jobs to. */
    val dispatcher: TaskHandler get() = taskHandler

    /** The job queue, under the name in-app callers use. */
    val taskManager: TaskHandler get() = taskHandler

    /** The server-controlled configuration, under the name the remote log manager uses. */
    var sdkConfig: SdkConfig
        get() = remoteConfig
        set(value) {
            remoteConfig = value
        }

    /** The init configuration, under the name the report-sync scheduler uses. */
    val config: InitConfig get() = initConfig

    val status = InstanceStatus()

    val instanceIdentifier: String get() = initConfig.appId

    /** The instance's identity as test in-app events carry it. */
    fun getInstanceDeletion(): org.json.JSONObject = org.json.JSONObject().put("appId", initConfig.appId)
}
