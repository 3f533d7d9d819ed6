/*
 * Holds the password input and the login state for a sign-in step. login() checks the password
 * locally and only then signs in with the phone or email from `user`. It routes the result through
 * execute with loginState and a callback. `user` is lateinit and must be assigned before login()
 * runs, or reading user.phone throws.
 */
package com.solvofen.lumiapp.login

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tracking.StateTracking

class LoginViewModel (
    context: Context,
    private val userRepository: UserDataSource,
    val analytics: AnalyticsFlows,
    val languageManager: LocalizationManager,
    val bugTracker: StateTracking
) : BaseViewModel<ForgotPasswordEvent, UiResult2>(context) {

    val passwordInput = MutableStateFlow<String?>(null)
    /**
     * Starts as Loading and is exposed read-only through loginStateReadOnly.
     */
    private val loginState = MutableStateFlow<UiResult<User?>>(UiResult.Loading)

    val loginStateReadOnly: StateFlow<UiResult<User?>> = loginState

    var hasRequestedOtp = false
    lateinit var user: User

    fun login() {
        val password = passwordInput.value
        // Passwords shorter than 8 characters are rejected without calling the repository
        if (
            password == null
            || password.isEmpty()
            || password.length < 8
        ) {
            // For example, a 7-character password sends Cancel and leaves loginState untouched.
            sendAction(ForgotPasswordEvent.Cancel)
            return
        }

        // The returned user replaces `user` only when the result carries data, so a failed sign-in
        // keeps the earlier value.
        execute(
            loginState
            , {
                userRepository.signInWithPhoneOrEmail(
                    phoneCountryCode = user.phone?.code
                    , phoneNumber = user.phone?.number
                    , email = user.email
                    , password = password
                )
            }
        ) { loggedInUser ->
            loggedInUser.dataOrNull()?.let { user = it }
            // The result goes on to the login result handler: events and Confirm, or the error.
            ViewModelResultCallback(this, 0)(loggedInUser)
        }
    }
}
