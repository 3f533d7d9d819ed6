/*
 * Drives a screen where a user sets a password, either for a new account or for an existing one.
 * The user and the typed password sit in two mutable state flows. Lazily built flows derive from
 * them the localized title, three password checks and an icon and color style for each check.
 * registerOrUpdate reads both flows and sends one of three repository calls through execute, which
 * writes progress into mutableUiState. For existing users outside the Huawei build, a captcha
 * check must succeed or be disabled before the call is sent.
 */
package com.solvofen.lumiapp.login

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.BuildConfig
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.execute
import app.lambdas2.SwitchCallback
import com.solvofen.lumiapp.common.exts.getLocalizedString
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.network.RecaptchaActionSource
import app.network.TokenHeaderState
import password.PasswordCriteria
import tracking.StateTracking

class RegisterViewModel(
    context: Context,
    private val userRepository: UserDataSource,
    internal val analytics: AnalyticsFlows,
    internal val languageManager: LocalizationManager,
    private val bugTracker: StateTracking,
    private val captchaManager: CaptchaManager
) : BaseViewModel<RegisterAction, UiResult2>(context) {

    /**
     * While null, title resolves to the register string and registerOrUpdate returns without doing
     * anything.
     */
    val userState = MutableStateFlow<User?>(null)

    /**
     * Null and empty text both map to the default PasswordCriteria, and registerOrUpdate requires
     * a non-null value because of its !! assertion.
     */
    val passwordState = MutableStateFlow<String?>(null)

    /**
     * Being lazy, the mapping starts only when this is first read. Eagerly then keeps it
     * collecting for the life of viewModelScope, and null is seen only until the first mapping
     * runs.
     */
    val title: StateFlow<String?> by lazy {
        userState.map {
            // An existing user gets the reset-password title; anything else, including a null
            // user, gets the register title.
            val titleOnGoingDental = if (it?.existingUser == true) {
                R.string.sign_in_reset_password
            } else {
                R.string.register
            }
            // String lookup goes through the resources of the Lokalise wrapper around the
            // application context.
            getLocalizedString(
                LokaliseContextWrapper.wrap(getApplication<Application>()).resources,
                titleOnGoingDental
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Single source shared by validPassword and the three style flows below.
     */
    private val passwordMatchCriteria: StateFlow<PasswordCriteria> by lazy {
        passwordState.map {
            if (!it.isNullOrEmpty()) {
                // For example, "Abcdefg1" has 8 characters, the upper-case A and the digit 1, so
                // all three checks are true; "abc" fails all three.
                PasswordCriteria(
                    password = it,
                    matchMinChars = it.length >= 8,
                    containsOneUpperCase = it.any { char -> char.isUpperCase() },
                    containsOneNumber = it.any { char -> char.isDigit() }
                )
            } else {
                PasswordCriteria()
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, PasswordCriteria())
    }

    val validPassword: StateFlow<Boolean?> by lazy {
        passwordMatchCriteria.map {
            // Returning null keeps a password that never reached the criteria apart from an
            // invalid one.
            if (it.password == null) {
                null
            } else {
                // The == true comparisons count a null check as failed.
                it.matchMinChars == true && it.containsOneUpperCase == true && it.containsOneNumber == true
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Shows the style for null until the first criteria arrive; the two flows below follow the
     * same pattern.
     */
    val matchMinChars: StateFlow<PasswordCriteriaStyle> by lazy {
        passwordMatchCriteria.map {
            it.matchMinChars.toCriteriaStyle()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null.toCriteriaStyle())
    }

    val containsOneUpperCase: StateFlow<PasswordCriteriaStyle> by lazy {
        passwordMatchCriteria.map {
            it.containsOneUpperCase.toCriteriaStyle()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null.toCriteriaStyle())
    }

    val containsOneNumber: StateFlow<PasswordCriteriaStyle> by lazy {
        passwordMatchCriteria.map {
            it.containsOneNumber.toCriteriaStyle()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null.toCriteriaStyle())
    }

    private val mutableUiState = MutableStateFlow<UiResult<*>>(UiResult.Loading)
    /**
     * Exposes the same mutable flow object, which starts at Loading.
     */
    val uiState = mutableUiState

    /**
     * True gives the green check, false the neutral cancel icon, and null the outline icon.
     */
    private fun Boolean?.toCriteriaStyle() = when (this) {
        true -> PasswordCriteriaStyle(
            color = R.color.greenGradient1,
            icon = R.drawable.ic_password_check
        )

        false -> PasswordCriteriaStyle(
            color = R.color.neutral_3,
            icon = R.drawable.ic_password_cancel
        )

        else -> PasswordCriteriaStyle(
            color = R.color.neutral_7_60_percent,
            icon = R.drawable.comps_password_outline
        )
    }

    /** A new user's password is set: on to the profile details; a failure shows as an error. */
    private fun handleResult(result: UiResult<User>) {
        SwitchCallback(this, 18).invoke(result)
    }

    // Registers a new user with the password, otherwise updates the password of the existing user
    fun registerOrUpdate() {
        // A missing user ends the call quietly, whereas a missing password or token makes the !!
        // assertions throw.
        val user: User = (userState.value ?: return)
        val password = passwordState.value!!
        if (user.existingUser) {
            // Huawei builds skip the captcha step and call signInWithEmail directly.
            if (BuildConfig.HuaweiBuild) {
                execute(
                    viewModel = this,
                    uiState = mutableUiState,
                    call = {
                        userRepository.signInWithEmail(password, user.token!!)
                    },
                    reducer = AuthResultObserver(context = this)
                )
            } else {
                // The token is read and asserted before launching, so a missing token throws here
                // rather than inside the coroutine.
                val userToken: String = user.token!!
                // obtain a captcha token before updating the password
                viewModelScope.launch {
                    // verifyToken suspends, which is why this runs inside launch.
                    when (val captchaResult = captchaManager.verifyToken(RecaptchaActionSource.Login, true)) {
                        // With the captcha disabled, verifyOtp is sent with an empty header map.
                        TokenHeaderState.Disabled -> {
                            execute(
                                viewModel = this@RegisterViewModel,
                                uiState = mutableUiState,
                                call = {
                                    // update the password without a captcha token
                                    userRepository.verifyOtp(
                                        recaptchaToken = mapOf(),
                                        password,
                                        userToken
                                    )
                                },
                                reducer = AuthResultObserver(context = this@RegisterViewModel)
                            )
                        }

                        is TokenHeaderState.Failed -> {
                            // No request is made; the error goes out as a one-off effect instead
                            // of through mutableUiState.
                            sendEffect(UiResult2.Error(throwable = captchaResult.throwable))
                        }

                        is TokenHeaderState.Success -> {
                            // The headers from the successful check are passed as recaptchaToken.
                            execute(
                                viewModel = this@RegisterViewModel,
                                uiState = mutableUiState,
                                call = {
                                    // update the password with the captcha token headers
                                    userRepository.verifyOtp(
                                        recaptchaToken = captchaResult.tokenHeader,
                                        password,
                                        userToken
                                    )
                                },
                                reducer = AuthResultObserver(context = this@RegisterViewModel)
                            )
                        }
                    }
                }
            }
        } else {
            // New users go through changePassword, and its result is handled by handleResult
            // rather than AuthResultObserver.
            val userToken = user.token!!
            execute(
                viewModel = this,
                uiState = mutableUiState,
                call = {
                    // register the new user with the password
                    userRepository.changePassword(password, userToken)
                },
                reducer = ::handleResult
            )
        }
    }
}
