/*
 * Backs a phone-number login screen: the chosen country and typed number sit in mutable flows, and
 * lazily built StateFlows derive the effective country code and a length check from them.
 * submitPhoneNumber reads those snapshots, logs an analytics event and passes a user lookup to
 * execute, with findUserState and a RegisterLoginResultHandler. Google sign-in goes straight to
 * the repository.
 */
package com.solvofen.lumiapp.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.LoginMethod
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.FindUserResponse
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tracking.StateTracking

class RegisterLoginViewModel(
    context: Context,
    private val userRepository: UserDataSource,
    val analytics: AnalyticsFlows,
    val remoteConfigsManager: RemoteConfigsManager,
    val bugTracker: StateTracking,
    val languageManager: LocalizationManager
) : BaseViewModel<UiEvent, UiResult2>(context) {

    /**
     * Null until a country is chosen; null maps to the fallback code below.
     */
    val selectedCountryCodeState: MutableStateFlow<Country?> = MutableStateFlow(null)

    // Falls back to the default country code (966) when no country is selected
    val selectedCountryCode: StateFlow<Int> by lazy {
        selectedCountryCodeState.map { country ->
            country?.code ?: remoteConfigsManager.captchaConfig.let { 966 }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, remoteConfigsManager.captchaConfig.let { 966 })
    }

    val phoneNumberState: MutableStateFlow<String?> = MutableStateFlow(null)

    // A phone number is valid when it has between 6 and 12 characters
    val validPhoneNumber: StateFlow<Boolean> by lazy {
        // Null maps to false; "5551234" has 7 characters, inside 6..12, so true, while "12345"
        // gives false.
        phoneNumberState.map { phone ->
            if (phone != null) {
                val minLength = remoteConfigsManager.captchaConfig.let { 6 }
                val maxLength = remoteConfigsManager.captchaConfig.let { 12 }
                phone.length in minLength..maxLength
            } else {
                false
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    fun submitPhoneNumber() {
        // These read what the Eagerly started collectors last computed, not the raw input flows.
        val countryCode = selectedCountryCode.value
        val phoneNumber = phoneNumberState.value
        if (validPhoneNumber.value) {
            // Lets phoneNumber pass as a non-null String; an invalid or missing number sends no
            // event and starts no lookup.
            if (phoneNumber != null) {
                analytics.sendEvent(
                    Event(
                        "login_initiated", hashMapOf(
                            "screen_name" to "login",
                            "login_method" to LoginMethod.MOBILE.name,
                        )
                    )
                )
                // The handler gets the same code and number sent to fetchUser, so it matches this
                // submission even if the inputs change later.
                execute(
                    findUserState,
                    { userRepository.fetchUser(countryCode = countryCode, phoneNumber = phoneNumber) },
                    RegisterLoginResultHandler(this, countryCode, phoneNumber)
                )
            }
        }
    }

    private val findUserState: MutableStateFlow<UiResult<FindUserResponse?>> = MutableStateFlow(UiResult.Idle)
    /**
     * Read-only view of the same flow, so outside code can observe lookups but not set them.
     */
    val findUserFlow: StateFlow<UiResult<FindUserResponse?>> = findUserState

    val userState: MutableStateFlow<UiResult<User?>> = MutableStateFlow(UiResult.Idle)

    /**
     * True when either state is a failure; lazy, so using findUserState, declared later, is fine.
     */
    val loading: StateFlow<Boolean> by lazy {
        combine(this.userState, findUserState) { userState, otpState ->
            userState.isFailure() || otpState.isFailure()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    suspend fun loginWithGoogle(email: String, idToken: String) =
        userRepository.findUser(email, idToken)
}
