/*
 * Backs the profile screen by turning the session user that userPreferences emits into
 * ready-to-bind StateFlows: which card to show, a localized date-of-birth line and a formatted
 * phone. Each derived flow is built lazily from userFlow and is collected eagerly in
 * viewModelScope from first access, so it starts at its initial value until the first emission.
 * Separately it handles sign-out, a hidden dev-menu tap counter and a user refresh requested
 * through setup.
 */
package com.solvofen.lumiapp.home.profile

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.lambdas.DeferredAction
import buildflags.DevFlags
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.exts.getStringWithArgs
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.LogoutReason
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.isProfileComplete
import com.solvofen.lumiapp.data.models.isUserLogged
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The window between version taps; a pause longer than this restarts the count from zero.
 */
private val VERSION_CLICK_RESET_MILLIS = TimeUnit.SECONDS.toMillis(2)

class ProfileViewModel(
    context: Context,
    val analytics: AnalyticsFlows,
    private val userPreferences: UserSessionPreferences,
    val languageManager: LocalizationManager,
    val remoteConfigsManager: RemoteConfigsManager,
    private val remoteConfigDateProvider: HijrahDateFormatUseCase,
    private val userRepository: UserDataSource,
) : BaseViewModel<ProfileAction, ViewEffect>(context) {
    // Starts as null until the stored user is first emitted, so readers must treat null as not yet
    // known.
    val userFlow: StateFlow<User?> by lazy {
        userPreferences.observeUser().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    // This card and showCompleteProfileCard cover the logged-in user in complementary cases; both
    // stay false while the user is not logged in.
    val showUserInfoCard by lazy {
        userFlow.map { it.isUserLogged() && it.isProfileComplete() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    val showCompleteProfileCard by lazy {
        userFlow.map { it.isUserLogged() && !it.isProfileComplete() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    val versionLabel by lazy {
        getContext().packageManager.getPackageInfo(getContext().packageName, 0).versionName
    }

    // Title of the language a tap on the language text switches to, read afresh on each rebind:
    // the view model outlives the activity the language change recreates
    val languageLabel: String
        get() = DeferredAction(this, 25).invoke() as String

    private var versionClickCount = 0
    private var versionClickResetJob: Job? = null

    val userDob by lazy {
        userFlow.map {
            // An empty date still yields the label with an empty value; strings are resolved
            // through the Lokalise wrapper so remote translations apply.
            val dob = remoteConfigDateProvider.formatHijrahDate(it?.dob, it?.hijrahDob, "dd-MM-yyyy") ?: ""
            val resources = LokaliseContextWrapper.wrap(getContext()).resources
            getStringWithArgs(resources, R.string.content_personal_info_date_of_birth, dob)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    }

    val formattedPhone by lazy {
        userFlow.map {
            // Null unless the phone is present, verified and has both code and number; for
            // example, an unverified number gives null.
            if (it?.phone == null || it.mobileVerified != true || it.phone?.code == null || it.phone?.number == null) {
                null
            } else {
                val resources = LokaliseContextWrapper.wrap(getContext()).resources
                return@map getStringWithArgs(resources, R.string.label_mobile_with_code_value, it.phone?.code!!, it.phone?.number!!)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    // Reads the current snapshot, so before the first emission it reflects the null initial user.
    val isLoggedIn
        get() = userFlow.value.isUserLogged()

    fun logout() {
        analytics.sendEvent(Event("sign_out_tapped", HashMap()))
        // Navigation is sent before the stored session is cleared, in that order within one
        // coroutine.
        viewModelScope.launch {
            sendAction(ProfileAction.NavigateBack)
            userPreferences.logout(LogoutReason.USER)
        }
    }

    // Five taps on the version open the dev menu; the count resets after a pause between taps.
    fun onVersionClicked() {
        if (!DevFlags.enabled) {
            return
        }

        // With five taps less than two seconds apart, the fifth sends the effect; taps one to four
        // each restart the reset timer.
        versionClickCount++
        if (versionClickCount == 5) {
            sendEffect(NavigateToDevMenu)
        } else {
            // Cancelling the previous timer keeps only the latest pause counted.
            versionClickResetJob?.cancel()
            versionClickResetJob = viewModelScope.launch {
                delay(VERSION_CLICK_RESET_MILLIS)
                versionClickCount = 0
            }
        }
    }

    fun setup() {
        viewModelScope.launch {
            userRepository.refreshUser()
        }
    }
}
