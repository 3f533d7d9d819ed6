/*
 * Forwards analytics events, user profile fields, login and logout changes and push requests from
 * the shared Tracker pipeline into the MoEngage SDK, and builds and registers that SDK when
 * observation starts. startObserving has to run first: it fills the configuration, adds an
 * SdkInstance to SdkInstanceRegistry and queues initialisation. The other handlers look up
 * SdkInstanceRegistry.defaultInstance each time they are called. Events go through transformEvent
 * into a MoEngageEvent, then through sendTransformedEvent, which queues a job on the instance's
 * task handler. Push registration waits for the notification permission on Android 13 and later.
 */
package com.solvofen.lumiapp.common.analytics.platform

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.internal.PushHelper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.AuthAttributeEvent
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.PushRequestEvent
import com.solvofen.lumiapp.common.analytics.Tracker
import com.solvofen.lumiapp.common.analytics.UserProperties
import com.solvofen.lumiapp.config.ConfigDefaults
import com.solvofen.lumiapp.splash.SplashActivity
import compat.PermissionCompat
import core.CoordinatorLogMessage
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry
import device.HuaweiBuild
import app.jobqueue.Job
import app.build.BuildFlags
import initialisation.InitDetailMessage
import initialisation.InitLogMessage
import initialisation.InitStatusMessage
import jobs.SdkJobRunnable
import kotlinx.coroutines.CoroutineScope
import lifecycle.LifecycleManager
import app.logging.Logger2
import messages.SdkLogMessage
import properties.EventProperties
import remoteconfig2.RemoteConfigDefaults
import runnables.SdkRunnable
import app.config.InstanceMeta
import app.config.SdkInstance
import app.config2.ActivityOptOutConfig
import app.config2.FcmConfig
import app.config2.LogConfig
import sdkconfig.NotificationConfig
import app.config2.PushKitConfig
import sdktasks.SdkContextTask
import app.userattr.UserAttributeHelper
import utils.CoreUtils

/**
 * Because the Tracker type argument is Any, transformEvent hands back an untyped value that
 * sendTransformedEvent must cast back; configs is kept as a property but is not read anywhere in
 * this class.
 */
class MoEngageTracker(
    context: Context,
    scope: CoroutineScope,
    analytics: AnalyticsFlows,
    val configs: ConfigDefaults
) : Tracker<Any>(context, scope, analytics) {

    /**
     * All four observe hooks return true, so the base Tracker delivers every kind of input to this
     * tracker, and shouldTrackEvent filters out no event.
     */
    override fun isObservingEvents() = true

    override fun isObservingUserProperties() = true

    override fun isObservingAuthAttributes() = true

    override fun isObservingPushRequests() = true

    override fun shouldTrackEvent(event: Event) = true

    /**
     * Carries the event name and its already converted attributes from transformEvent to
     * sendTransformedEvent.
     */
    data class MoEngageEvent(
        val name: String,
        val params: EventProperties
    )

    override fun transformEvent(event: Event): Any {
        val params = EventProperties()
        /**
         * parseEventParams calls back once for each key and value pair, so an event with no params
         * produces an empty EventProperties.
         */
        parseEventParams(event.params) { key, value ->
            params.addAttribute(key, value)
        }
        return MoEngageEvent(event.name, params)
    }

    override fun sendTransformedEvent(transformedEvent: Any) {
        (transformedEvent as MoEngageEvent).let {
            val sdkInstance = SdkInstanceRegistry.defaultInstance
            // When no default instance is registered yet, the event is dropped with no error and
            // no retry.
            if (sdkInstance != null) {
                val job = Job("TRACK_EVENT", false, SdkJobRunnable(sdkInstance, context, it.name, it.params, 2))
                sdkInstance.taskHandler.execute(job)
            }
        }
    }

    override fun onAuthAttributeEvent(authAttributeEvent: AuthAttributeEvent) {
        when (authAttributeEvent) {
            is AuthAttributeEvent.LoginAttribute -> {
                // The login unique id is the only identity value sent, under the key "uid".
                val identity = mapOf("uid" to authAttributeEvent.uniqueId)
                val sdkInstance = SdkInstanceRegistry.defaultInstance
                if (sdkInstance != null) {
                    val job = Job("TAG_USER_IDENTITY_SET", false, SdkContextTask(sdkInstance, 2, context, identity))
                    sdkInstance.taskHandler.execute(job)
                }
            }
            AuthAttributeEvent.LogoutAttribute -> {
                val defaultInstance = SdkInstanceRegistry.defaultInstance
                if (defaultInstance != null) {
                    // Logout takes its instance from the coordinator for the default instance, and
                    // an error while queueing the job is logged at level 1 instead of being thrown
                    // to the caller.
                    val coordinator = SdkInstanceHelper.coordinatorFor(defaultInstance)
                    val sdkInstance = coordinator.sdkInstance
                    try {
                        sdkInstance.taskHandler.execute(Job("LOGOUT_USER", false, SdkRunnable(7, sdkInstance, context)))
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e, message = CoordinatorLogMessage(coordinator, 3))
                    }
                }
            }
        }
    }

    /**
     * Only these six keys are read. Each value that is present and non-null is turned into text
     * with toString and written through the default instance. Missing keys leave the stored
     * attribute as it is, and any other keys are ignored.
     */
    override fun onUserProperties(userProperties: UserProperties) {
        val params = userProperties.params
        params["FirstName"]?.let {
            UserAttributeHelper.setUserAttributeWithDefaultInstance(context, "USER_ATTRIBUTE_USER_FIRST_NAME", it.toString())
        }
        params["LastName"]?.let {
            UserAttributeHelper.setUserAttributeWithDefaultInstance(context, "USER_ATTRIBUTE_USER_LAST_NAME", it.toString())
        }
        params["Email"]?.let {
            UserAttributeHelper.setUserAttributeWithDefaultInstance(context, "USER_ATTRIBUTE_USER_EMAIL", it.toString())
        }
        params["Phone"]?.let {
            val phone = it.toString()
            // Unlike the other fields, a blank phone such as "  " is not sent, while an empty
            // first name would still be written.
            if (phone.isNotBlank()) {
                UserAttributeHelper.setUserAttributeWithDefaultInstance(context, "USER_ATTRIBUTE_USER_MOBILE", phone)
            }
        }
        params["DOB"]?.let {
            UserAttributeHelper.setUserAttributeWithDefaultInstance(context, "DOB", it.toString())
        }
        params["Language"]?.let {
            UserAttributeHelper.setUserAttributeWithDefaultInstance(context, "Language", it.toString())
        }
    }

    override fun onPushRequestEvent(event: PushRequestEvent) {
        when (event) {
            // PushInitEvent is matched by equality with its INSTANCE object, while
            // PushPayloadEvent is matched by type because it carries data.
            PushRequestEvent.PushInitEvent.INSTANCE -> {
                MoEPushHelper.a_2.a()
                // Lazily creates the shared push helper instance
                val pushHelper = PushHelper.a ?: synchronized(PushHelper::class.java) {
                    // The field is read again inside the lock, so two threads that both saw null
                    // end up sharing one instance.
                    val instance = PushHelper.a ?: PushHelper()
                    PushHelper.a = instance
                    instance
                }
                pushHelper.g(context)
            }
            is PushRequestEvent.PushPayloadEvent -> {
                // The permission result from the event is passed on unchanged.
                MoEPushHelper.a_2.a().d(context, event.isGranted)
            }
        }
    }

    override fun startObserving() {
        // The base class starts its observation before the SDK is configured and registered.
        super.startObserving()

        val isHuaweiDevice = HuaweiBuild.isHuaweiDevice
        // SplashActivity is the only class passed to ActivityOptOutConfig.
        val activities = setOf(SplashActivity::class.java)
        val application = context as Application
        var appId = "YOUR_MOENGAGE_APP_ID"

        val builder = MoEngage.a_2(
            application,
            DataCenter.DATA_CENTER_4
        )

        // The log, notification, FCM, activity opt-out and PushKit settings all have to be set on
        // the builder before the SdkInstance below is created from it.
        builder.b.log = LogConfig(5, false)

        val nc = NotificationConfig(
            R.drawable.ic_status_bar_icon_kot,
            R.drawable.ic_large_icon,
            R.color.app_black_background,
            true
        )

        builder.b.push.meta = nc
        builder.b.push.fcm = FcmConfig()
        builder.b.activityOptOut = ActivityOptOutConfig(activities)
        builder.b.push.pushKit = PushKitConfig(isHuaweiDevice)

        MoEngage()

        val initializer = MoEngage.a
        // Registration runs while holding the initializer's lock, so concurrent starts cannot
        // interleave their registry and job steps.
        synchronized(initializer.lock) {
            val applicationContext = application.applicationContext
            BuildFlags.isDebugBuild = CoreUtils.isDebugBuild(applicationContext)
            if ("YOUR_MOENGAGE_APP_ID".isBlank()) {
                throw IllegalStateException("Workspace-Id is empty, MoEngage SDK cannot be initialised.")
            }
            val isTestEnvironment = CoreUtils.isTestEnvironment(builder.b.environmentConfig.environment)
            val initConfig = builder.b
            if ("YOUR_MOENGAGE_APP_ID".isBlank()) {
                throw IllegalStateException("App-id cannot be blank.")
            }
            // Test environments report to a separate "_DEBUG" app id
            if (isTestEnvironment) {
                appId = "YOUR_MOENGAGE_APP_ID" + "_DEBUG"
            }
            // appId is written into the config before SdkInstance copies the config reference, so
            // a test environment registers with the "_DEBUG" suffix.
            initConfig.appId = appId
            val instanceMeta = InstanceMeta(isTestEnvironment)
            val sdkInstance = SdkInstance(instanceMeta, builder.b, RemoteConfigDefaults.createDefaultConfig())
            // When addInstance returns false, only a log line is printed. No initialisation job is
            // queued and no lifecycle registration happens.
            if (!SdkInstanceRegistry.addInstance(sdkInstance)) {
                Logger2.print(message = InitLogMessage(initializer, sdkInstance))
            } else {
                // The INITIALISATION job is queued before the builder runnable is submitted and
                // before LifecycleManager registers the application.
                sdkInstance.taskHandler.execute(
                    Job("INITIALISATION", true, SdkJobRunnable(sdkInstance, initializer, applicationContext, null, 3))
                )
                sdkInstance.taskHandler.submit(SdkRunnable(18, sdkInstance, builder))
                LifecycleManager.register(application)
                // A failure while writing the startup log messages is itself logged at level 1, so
                // startObserving continues to push registration.
                try {
                    sdkInstance.logger.log(3, message = InitStatusMessage(initializer, 2))
                    sdkInstance.logger.log(3, message = SdkLogMessage(17, initializer, sdkInstance))
                    sdkInstance.logger.log(3, message = InitDetailMessage(initializer, 3))
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e, message = InitLogMessage(initializer, 4))
                }
            }
        }

        // This runs after the locked block, whether or not the instance was added.
        registerPushNotifications()
    }

    fun registerPushNotifications() {
        // On API 33 and above, the method returns early until POST_NOTIFICATIONS is granted. Below
        // API 33 there is no runtime check, and because the method is public it can be called
        // again once permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && PermissionCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Lazily creates the shared MoEngage push helper instance
        if (MoEPushHelper.a == null) {
            // Reading the field again inside the lock keeps an instance that another thread may
            // have stored after the outer null check.
            synchronized(MoEPushHelper::class.java) {
                val instance = MoEPushHelper.a
                MoEPushHelper.a = instance ?: MoEPushHelper()
            }
        }
        MoEPushHelper.e(context)
    }
}
