/*
 * Routes user state changes to the in-app controller of one SDK instance. onStateChange switches
 * on the state. Logout start, logout completion and the three identity states each go to a
 * matching controller method. Session change goes to a private helper, and all other states are
 * ignored. When the test build flag is set, that helper turns on test mode and shows
 * session-triggered in-apps. Otherwise it clears the in-app cache and queues an upload job and a
 * stats upload task.
 */
package com.moengage.inapp.internal.observers

import android.content.Context
import com.moengage.core.internal.notifier.state.UserState
import app.config.SdkInstance
import app.jobqueue.Job
import app.user.state.UserStateData
import app.user.state.UserStateListener
import com.moengage.inapp.internal.InAppCacheHelper
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.InAppUploadJobFactory
import com.moengage.inapp.internal.InAppUploadStatsTask
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper
import app.build.BuildFlags

/**
 * [InAppUserStateObserver] will listen for state changes on the user.
 * It will based on the state change trigger different InApp API's.
 *
 */
internal class InAppUserStateObserver(private val context: Context, private val sdkInstance: SdkInstance) : UserStateListener {

    /**
     * Looks up the controller on every call through InAppInstanceProvider, so the observer holds
     * no controller reference of its own.
     */
    override fun onStateChange(data: UserStateData) {
        sdkInstance.logger.log {
            "InApp_9.1.0_InAppUserStateObserver onStateChange(): data: $data"
        }
        when (data.state) {
            UserState.LOGOUT_STARTED -> {
                InAppInstanceProvider.getControllerForInstance(sdkInstance).onLogout(context)
            }

            UserState.LOGOUT_COMPLETED -> {
                InAppInstanceProvider.getControllerForInstance(sdkInstance).onLogoutComplete(context, data)
            }

            // The three identity states share one controller call, which receives the whole data
            // object.
            UserState.USER_IDENTITY_SET,
            UserState.USER_UNIQUE_ID_SET,
            UserState.USER_IDENTITY_UPDATED -> {
                InAppInstanceProvider.getControllerForInstance(sdkInstance).onUserStateChange(context, data)
            }
            UserState.SESSION_CHANGED -> {
                showInAppOnSessionChangeIfRequired(data)
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun showInAppOnSessionChangeIfRequired(data: UserStateData) {
        try {
            sdkInstance.logger.log {
                "InApp_9.1.0_InAppUserStateObserver showInAppOnSessionChangeIfRequired(): data: $data"
            }
            sdkInstance.logger.log {
                "InApp_9.1.0_InAppUserStateObserver showInAppOnSessionChangeIfRequired(): data: ${InAppInstanceProvider.getControllerForInstance(sdkInstance).isTestMode}"
            }

            // Test inapp
            if (BuildFlags.isTestInApp) {
                // Test mode is set on the controller before the session helper and the show call
                // below run.
                InAppInstanceProvider.getControllerForInstance(sdkInstance).isTestMode = true
                TestInAppEventHelper.onSessionChanged(sdkInstance)
                InAppInstanceProvider.getControllerForInstance(sdkInstance).showSessionTriggeredInAppIfPossible(context)
            } else {
                // Clears the cache before the two jobs are handed to the task handler.
                InAppCacheHelper.getRepository(context, sdkInstance).clearCache()
                val jobs = sdkInstance.taskHandler
                jobs.execute(InAppUploadJobFactory.create(context, sdkInstance))
                // Wraps the stats upload in a Job named INAPP_UPLOAD_STATS_TASK with its boolean
                // flag set to true.
                jobs.execute(Job("INAPP_UPLOAD_STATS_TASK", true, InAppUploadStatsTask(context, sdkInstance)))
            }
        } catch (e: Throwable) {
            // Failures in either branch are logged at level 1 with the throwable and not rethrown,
            // so the state callback returns normally.
            sdkInstance.logger.log(1, e) {
                "InApp_9.1.0_InAppUserStateObserver showInAppOnSessionChangeIfRequired(): "
            }
        }
    }
}
