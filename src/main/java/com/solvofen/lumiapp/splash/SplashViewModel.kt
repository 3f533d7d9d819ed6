/*
 * Decides during splash whether the app may go on to the home screen or must first show a Play
 * in-app update, an error or a login prompt. initialize fetches remote configs and then collects
 * the Play Core update flow through UpdateStatusCollector, which either sets navigationReady or
 * sends an update effect. The init block combines navigationReady with deepLinkUri and sends
 * AppReady once navigation is ready and a URI is present. initialize must run before any update
 * result arrives, because the collector reads the lateinit remoteConfigsManager.
 */
package com.solvofen.lumiapp.splash

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import appconfig.Configs
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.config.RemoteConfigsManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import logging.ErrorLogger
import org.koin.core.component.KoinComponent

class SplashViewModel(
    context: Context,
    private val appUpdateManager: AppUpdateManager,
    private val generalPreferences: AppPreferences,
    private val analytics: AnalyticsFlows,
) : BaseViewModel<UiEvent, AppSplashEffect>(context), KoinComponent {

    /**
     * Null until initialize sets it true; it goes false on the first update result, on a flow
     * error or on an InstallException.
     */
    @JvmField
    val loading = MutableStateFlow<Boolean?>(null)
    /**
     * Null means undecided. True lets the init block send AppReady. False means an update is
     * required but the immediate type is not permitted, which keeps AppReady from being sent.
     */
    private val navigationReady = MutableStateFlow<Boolean?>(null)
    /**
     * This also gates AppReady: while it stays null, nothing is sent even after navigationReady
     * becomes true.
     */
    val deepLinkUri = MutableStateFlow<Uri?>(null)
    val isSplashFinished = MutableStateFlow(false)

    /**
     * Set only in the Available branch. The InProgress branch reads it, so progress on a required
     * update does not release navigation.
     */
    private var updateAllowed: Boolean = false

    /**
     * Both lateinit fields are assigned in initialize. Reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseRemoteConfigs: FirebaseRemoteConfigs
    private lateinit var remoteConfigsManager: RemoteConfigsManager

    init {
        viewModelScope.launch {
            // Both StateFlows start with a value, so combine emits at once and again on every
            // change. StateFlow drops repeated equal values, so setting navigationReady true twice
            // does not send AppReady twice. A new non-null URI while ready does send it again.
            navigationReady.combine(deepLinkUri) { isReady, uri ->
                isReady == true && uri != null
            }.filter { it }.collect {
                // Uses the current deepLinkUri value at send time, not the uri captured by
                // combine.
                sendEffect(
                    AppSplashEffect.AppReady(
                        deepLinkUri = deepLinkUri.value,
                        splashDirection = SplashDirection.HOME,
                    )
                )
            }
        }
    }

    //region Private Functions

    private class UpdateStatusCollector(
        private val model: SplashViewModel,
    ) : FlowCollector<AppUpdateResult> {
        override suspend fun emit(value: AppUpdateResult) {
            with(model) {
                loading.value = false

                when (value) {
                    is AppUpdateResult.Available -> {
                        val updateInfo = value.updateInfo
                        // The update thresholds come from captchaConfig.appUpdateConfigs.
                        val updateConfig = remoteConfigsManager.captchaConfig.appUpdateConfigs
                        val requiredDays = updateConfig.daysForFlexibleUpdate
                        // Unknown staleness becomes -1, so it never forces an update when
                        // requiredDays is zero or more. For example, staleness 5 with requiredDays
                        // 3 gives true.
                        val didDevelopersForceUpdate =
                            (updateInfo.clientVersionStalenessDays() ?: -1) >= requiredDays
                        val minRequiredPriority = updateConfig.minImmediatePriority.toInt()

                        // For example, priority 4 with minImmediatePriority 4 allows the update
                        // even when staleness is unknown.
                        updateAllowed =
                            updateInfo.updatePriority() >= minRequiredPriority || didDevelopersForceUpdate

                        if (updateAllowed) {
                            if (!updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                                navigationReady.value = false
                            } else {
                                sendEffect(AppSplashEffect.ImmediateUpdate(updateInfo))
                            }
                        } else {
                            // allow the user to access the app if he declined the update before
                            // for an x amount of time based on [showFlexibleUpdateAfter] config.
                            val showAfterXDays =
                                remoteConfigsManager.captchaConfig
                                    .appUpdateConfigs.showFlexibleUpdateAfter

                            // toDays truncates the difference, so 71 hours since lastSyncTime
                            // counts as 2 days.
                            val daysSinceLastUpdateDialog = TimeUnit.MILLISECONDS.toDays(
                                System.currentTimeMillis() - generalPreferences.lastSyncTime
                            )

                            // For example, with showFlexibleUpdateAfter 2 and 3 days elapsed, a
                            // flexible update is offered when permitted.
                            if (daysSinceLastUpdateDialog >= showAfterXDays) {
                                if (!updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                                    navigationReady.value = true
                                } else {
                                    // The timestamp is stored before the effect is sent, so a
                                    // later launch within showAfterXDays skips the dialog.
                                    generalPreferences.lastSyncTime = System.currentTimeMillis()
                                    sendEffect(AppSplashEffect.FlexibleUpdate(updateInfo))
                                }
                            } else {
                                navigationReady.value = true
                            }
                        }
                    }
                    is AppUpdateResult.InProgress -> {
                        ErrorLogger.log("app updates in progress!")

                        // Navigation is released only for an optional update. An allowed update
                        // keeps the splash waiting.
                        if (!updateAllowed) {
                            navigationReady.value = true
                        }
                    }
                    is AppUpdateResult.Downloaded -> {
                        ErrorLogger.log("new version downloaded, we will check in the HomeScreen, this will only happen for flexible update")
                        navigationReady.value = true
                    }
                    AppUpdateResult.NotAvailable -> {
                        ErrorLogger.log("no updates available!")
                        navigationReady.value = true
                    }
                }
            }
        }

    }

    /**
     * Runs from the catch operator, which only sees exceptions thrown upstream in the update flow.
     * Exceptions thrown inside UpdateStatusCollector pass by it.
     */
    private suspend fun onUpdateFlowError(error: Throwable) {
        ErrorLogger.logger.error(error)
        loading.value = false
        navigationReady.value = true
    }
    //endregion

    //region Public Functions

    fun initialize() {
        loading.value = true

        // A different RemoteConfig binding throws ClassCastException here, outside the
        // coroutine's try.
        firebaseRemoteConfigs = getKoin().get<RemoteConfig>() as FirebaseRemoteConfigs
        // Both dependencies are resolved from Koin each time initialize runs.
        remoteConfigsManager = getKoin().get<RemoteConfigsManager>()

        viewModelScope.launch {
            try {
                // A failure here is reported as ShowError, and navigationReady keeps its value, so
                // AppReady is not sent.
                firebaseRemoteConfigs.fetchConfigurations()

                if (Configs.appUpdatesEnabled) {
                    val appUpdateFlow = appUpdateManager.requestUpdateFlow()
                    // Failures in this child coroutine are handled by its own try. The outer try
                    // has already finished by the time collection runs.
                    viewModelScope.launch {
                        try {
                            appUpdateFlow
                                .catch { onUpdateFlowError(it) }
                                .collect(UpdateStatusCollector(this@SplashViewModel))
                        } catch (error: InstallException) {
                            // An InstallException is treated like a flow error: loading ends and
                            // navigation is released.
                            ErrorLogger.logError(error)
                            loading.value = false
                            navigationReady.value = true
                        }
                    }
                } else {
                    // With update checks turned off, navigation is released right after the
                    // configs are fetched.
                    navigationReady.value = true
                }
            } catch (error: Throwable) {
                ErrorLogger.logError(error)
                sendEffect(
                    AppSplashEffect.ShowError(
                        message = error.message
                            ?: "Unknown error while fetching remote configs"
                    )
                )
            }
        }
    }

    fun onAppUpdateResult(requestCode: Int, success: Boolean) {
        ErrorLogger.log("$requestCode AppUpdate success: $success")

        // For example, requestCode 1 with success false sends LoginRequired, while a failed result
        // for any other code still releases navigation.
        if (success || requestCode != 1) {
            navigationReady.value = true
        } else {
            sendEffect(AppSplashEffect.LoginRequired)
        }
    }

    //endregion

    companion object {
        /**
         * find returns the first match of any of the four route words anywhere in the URL.
         */
        private val routePattern = Regex("home|mybookings|offers|profile")
        /**
         * A null url gives an empty string. A url with no match gives the base address with
         * nothing added, and a url containing offers/123 gives the base plus offers.
         */
        fun buildRouteUrl(url: String?): String = url?.let {
            "https://www.carhire.example/" + (routePattern.find(it)?.value ?: "")
        } ?: ""
    }
}
