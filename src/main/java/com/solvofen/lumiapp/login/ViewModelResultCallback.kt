/*
 * Turns the outcome of a view model operation into analytics calls and UI actions or effects,
 * picking the view model class and the handling from the integer type. Type 0 expects a
 * LoginViewModel and a UiResult, type 1 a RegisterLoginViewModel and a UiResult, and any other
 * type a VerifyViewModel and an Int. In both UiResult branches a Failure becomes an error effect.
 * A Success with a user records analytics, passes any driverUid to the bug tracker and sends an
 * action. A value that is neither Success nor Failure triggers nothing.
 */
package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.analytics.AuthAttributeEvent
import com.solvofen.lumiapp.common.analytics.LoginMethod
import com.solvofen.lumiapp.common.analytics.UserAndLoyaltyEvents.userProperties
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.hasToken
import events.createLoginEvent

/**
 * Result handler shared by the login, Google sign-in and verification view models,
 * selected by [type].
 */
class ViewModelResultCallback(val viewModel: BaseViewModel<*, *>, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Each branch casts the value and the stored view model without a check, so a type that
        // does not match the kind of view model throws ClassCastException.
        when(type) {
            0 -> {
                value as UiResult<*>
                val viewModel = viewModel as LoginViewModel
                if (value is UiResult.Success<*>) {
                    viewModel.analytics.setUserProperties(
                        userProperties(viewModel.languageManager.preferences.getLanguage(), value.data as User))

                    // The login method follows whether an OTP was requested; the email and phone
                    // come from the view model's own user, not from the returned one.
                    val loginMethod = if (viewModel.hasRequestedOtp) LoginMethod.MOBILE else LoginMethod.EMAIL
                    val email = viewModel.user.email
                    val mobileNumber = viewModel.user.phone?.fullPhone()
                    val user = value.data as User
                    // The last argument is true only when the returned user is not an existing
                    // user.
                    val event = createLoginEvent(
                        "password",
                        "login_successful",
                        loginMethod,
                        mobileNumber,
                        email,
                        !user.existingUser
                    )

                    viewModel.analytics.sendEvent(event)
                    viewModel.sendAction(ForgotPasswordEvent.Confirm)

                    // Without a driverUid, the auth attribute and the bug tracker identity are
                    // both skipped.
                    user.driverUid?.let { driverUID ->
                        viewModel.analytics.sendAuthAttribute(AuthAttributeEvent.LoginAttribute(driverUID))
                        viewModel.bugTracker.identifyUser(driverUID)
                    }
                } else if (value is UiResult.Failure) {
                    viewModel.sendEffect(UiResult2.Error(value.throwable))
                }
            }
            1 -> {
                value as UiResult<*>
                val viewModel = viewModel as RegisterLoginViewModel
                if (value is UiResult.Success<*>) {
                    // A Success whose data is null sends no event and no action.
                    val success = value.dataOrNull() as User?
                    if (success != null) {
                        // A new user gets UpdateProfile; an existing user with a token gets
                        // PreferenceChangeListener, and one without a token gets Login.
                        val action = if (!success.existingUser) {
                            UpdateProfile(success)
                        } else {
                            if (success.hasToken()) {
                                PreferenceChangeListener
                            } else {
                                Login(success)
                            }
                        }
                        if (success.existingUser) {
                            // In this branch the user exists, so the last argument evaluates to
                            // false.
                            viewModel.analytics.sendEvent(
                                createLoginEvent(
                                    "password",
                                    "login_successful",
                                    LoginMethod.GMAIL,
                                    null,
                                    null,
                                    !(value.data as User).existingUser
                                )
                            )
                        } else { // New user: log the registration event only
                            viewModel.analytics.sendEvent(
                                createLoginEvent(
                                    "login",
                                    "registration_successful",
                                    LoginMethod.GMAIL,
                                    null,
                                    null,
                                    true
                                )
                            )
                        }
                        success.driverUid?.let { driverUID ->
                            viewModel.analytics.sendAuthAttribute(AuthAttributeEvent.LoginAttribute(driverUID))
                            viewModel.bugTracker.identifyUser(driverUID)
                        }
                        viewModel.sendAction(action)
                    }
                } else if (value is UiResult.Failure) {
                    viewModel.sendEffect(UiResult2.Error(value.throwable))
                }
            }
            else -> {
                // Any type other than 0 or 1 forwards the Int value as a text-changed action with
                // the flag set to true.
                val viewModel = viewModel as VerifyViewModel
                viewModel.sendAction(PasswordAction.InputTextChanged(true, (value as Int)))
            }
        }
    }
}
