/*
 * Validates the email a user typed and decides whether the login flow goes to password entry or to
 * verification. The screen writes into email and then calls checkEmailExist. Outcomes reach the
 * screen as LoginAction values through sendAction, while the repository call's state is published
 * in uiResult.
 */
package com.solvofen.lumiapp.login

import android.content.Context
import android.util.Patterns
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.LoginMethod
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.FindUserResponse
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EmailRegisterLoginViewModel(
    context: Context,
    val userRepository: UserDataSource,
    private val analytics: AnalyticsFlows
) : BaseViewModel<LoginAction, UiResult2>(context) {
    val email = MutableStateFlow<String?>(null)
    /**
     * Starts as Loading before any check runs; uiResultFlow exposes this same flow read-only.
     */
    val uiResult = MutableStateFlow<UiResult<Any?>>(UiResult.Loading)
    val uiResultFlow: StateFlow<UiResult<Any?>> = uiResult

    fun checkEmailExist() {
        // The local copy shadows the field, so after the null check below it is a non-null String
        // for the rest of the method.
        val email = email.value
        // Both null and empty input fail here, and the early return means no analytics event is
        // sent and no repository call is made.
        if (email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // The message is read through the Lokalise wrapper so the localized text for
            // enter_correct_email is shown.
            val context = LokaliseContextWrapper.wrap(getContext())
            val message: String = context.resources.getString(R.string.enter_correct_email)
            sendAction(LoginAction.WrongEmailAddress(message))
            return
        }

        analytics.sendEvent(
            Event(
                "login_initiated",
                hashMapOf("screen_name" to "login", "login_method" to LoginMethod.EMAIL.name)
            )
        )

        // uiResult receives the state of the repository call; the trailing block sends Login for a
        // known email (its password next), otherwise Verify with the same checked email.
        execute(uiResult, { checkEmailExist(email) })
        {
            // A result that is not a FindUserResponse, or one whose existingUser is false or null,
            // falls through to Verify.
            if ((it.dataOrNull() as? FindUserResponse)?.existingUser == true) return@execute sendAction(LoginAction.Login(User(existingUser = true, email = email)))
            sendAction(LoginAction.Verify(VerifyBy.VerifyByEmail(email)))
        }

    }
}
