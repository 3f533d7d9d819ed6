/*
 * Holds the home screen's state as flows: the observed user session, the selected tab, a value for
 * the tab dot and an update flag that also drives overlay visibility. It starts the captcha
 * provider through setup. It watches Play in-app updates and sends AppUpdateDownloadedAction once
 * a download finishes, and completeUpdate then installs it. onCleared releases the captcha and app
 * check providers.
 */
package com.solvofen.lumiapp.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.ktx.requestUpdateFlow
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.ktx.AppUpdateResult
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.ErrorLogger

class HomeViewModel (
    context: Context,
    private val userPreferences: UserSessionPreferences,
    private val appUpdateManager: AppUpdateManager,
    val generalPreferences: AppPreferences,
    val analytics: AnalyticsFlows,
    private val captchaManager: CaptchaManager,
    private val remoteConfigsManager: RemoteConfigsManager
) : BaseViewModel<UiEvent, ViewEffect>(context) {
    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow = _loadingFlow

    val preferencesFlow by lazy {
        // Being lazy, the stateIn collection only starts on first access. After that, Eagerly
        // keeps it running in viewModelScope until the model is cleared, and the value stays null
        // until the first user emission.
        userPreferences.observeUser().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }
    
    // resource id of the tab selected at start
    val tabSelection = MutableStateFlow(2131362446)
    val selectedTab = tabSelection.asStateFlow()

    private val _showTabDot = MutableStateFlow(false)

    val tabActiveDot: StateFlow<Int> by lazy {
        // Emits the fixed constant while the dot should show and 0 otherwise, starting from 0
        // before the first mapping.
        _showTabDot.map { show ->
            if (show) {
                2131362539
            } else {
                0
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    }
    val pendingUpdate = MutableStateFlow<Boolean?>(null)
    /**
     * Read-only view of pendingUpdate, so any value written to pendingUpdate is what observers of
     * overlayScreenVisible see.
     */
    val overlayScreenVisible: StateFlow<Boolean?> = pendingUpdate.asStateFlow()

    fun setup() {
        viewModelScope.launch {
            captchaManager.initProvider()
        }
    }

    private var updateCollector: Job? = null

    fun checkUpdates() {
        // Returns early while a collector is still running, so repeated calls do not start a
        // second update collection.
        if (updateCollector?.isActive == true) return
        val appUpdateFlow = appUpdateManager.requestUpdateFlow()
        updateCollector = viewModelScope.launch {
            try {
                // The catch operator logs exceptions raised by the update flow itself and ends
                // collection quietly, while the outer try covers an InstallException thrown from
                // the collect block.
                appUpdateFlow
                    .catch { e ->
                        ErrorLogger.instance.error(e)
                    }
                    .collect { result ->
                        if (result is AppUpdateResult.Downloaded) {
                            // Only a Downloaded result produces an effect; every other update
                            // state is dropped here.
                            sendEffect(AppUpdateDownloadedAction.instance)
                        }
                    }
            } catch (e: InstallException) {
                // install errors are ignored
            }
        }
    }

    /** Restarts the app to install the update Play has downloaded. */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun refreshTabDot() {
        // The dot shows only when remote configs are available and the launch count is below 1.
        // For example, with configs available and a count of 0 it shows, and with a count of 1 it
        // does not.
        _showTabDot.value = remoteConfigsManager.isAvailable &&
                generalPreferences.getLaunchCount() < 1
    }

    override fun onCleared() {
        super.onCleared()
        // captchaProvider is nullable and the safe call skips it when it is absent, while the app
        // check provider is released unconditionally.
        captchaManager.captchaProvider?.release()
        captchaManager.firebaseAppcheckProvider.release()
    }
}
