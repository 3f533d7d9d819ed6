/*
 * A single function object that branches on kind to run one of five callbacks, casting target and
 * payload to the types that branch expects and treating the argument obj as its input. Kind 0
 * cancels a pending runnable on a Handler. Kind 1 reacts to a driver registration result for
 * DriverInfoViewModel. Kind 2 forwards a feedback question's localized title with an index. Kind 3
 * runs a callback when a text offset hits a privacy policy annotation. Any other kind reacts to an
 * OTP verification result for VerifyViewModel. Callers must pair kind with matching target and
 * payload types, or invoke throws ClassCastException. The result is always Unit.
 */
package support

import android.os.Handler
import androidx.compose.ui.text.AnnotatedString
import com.solvofen.lumiapp.common.analytics.AuthAttributeEvent
import com.solvofen.lumiapp.common.analytics.DriverEvents
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.UserAndLoyaltyEvents
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.FeedbackQuestion
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.toUser
import com.solvofen.lumiapp.home.booking.ui.DriverInfoViewModel
import com.solvofen.lumiapp.login.OtpEffect
import com.solvofen.lumiapp.login.PasswordAction
import com.solvofen.lumiapp.login.VerifyViewModel

class DispatchLambda(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                obj as Throwable?
                (this.target as Handler).removeCallbacks(this.payload as Runnable)
            }
            1 -> {
                obj as UiResult<out Any?>
                val success = obj is UiResult.Success<*>
                val viewModel: DriverInfoViewModel = this.target as DriverInfoViewModel
                if (success) {
                    // On success the payload Driver is used twice: once for the registration event
                    // and once, converted to a User, for the user properties. proceed runs only
                    // after both analytics calls.
                    viewModel.analytics.sendEvent(DriverEvents.driverRegisteredEvent(this.payload as Driver))
                    val language = viewModel.languageManager.preferences.getLanguage()
                    // toUser always receives 966 here
                    viewModel.remoteConfigsManager.captchaConfig
                    viewModel.analytics.setUserProperties(UserAndLoyaltyEvents.userProperties(language, ((this.payload as Driver).toUser(966))))
                    viewModel.proceed()
                } else if (obj is UiResult.Failure) {
                    val failure = obj
                    val throwable = failure.throwable
                    // A ServerError whose code is in allowedCodes still proceeds, with no
                    // analytics sent. Any other failure, including a non-server throwable, goes to
                    // the UI as UiResult2.Error.
                    if ((throwable is ServerError) && viewModel.allowedCodes.contains(throwable.code)) {
                        viewModel.proceed()
                    } else {
                        viewModel.sendEffect(UiResult2.Error(failure.throwable))
                    }
                }
            }
            2 -> {
                obj as Int
                // title is null when the question has no title; the callback still runs with that
                // null and the index.
                val title = (this.payload as FeedbackQuestion).title?.localized()
                (this.target as (String?, Int) -> Any?).invoke(title, obj)
            }
            3 -> {
                obj as Int
                // Because start and end are both obj, only annotations covering that offset match.
                // For a tagPrivacyPolicy range 10..20, offset 12 runs the payload and offset 5
                // does nothing.
                if ((this.target as AnnotatedString).getStringAnnotations("tagPrivacyPolicy", obj, obj).firstOrNull() != null) {
                    (this.payload as () -> Any?).invoke()
                }
            }
            else -> {
                obj as UiResult<out Any?>
                val success = obj is UiResult.Success<*>
                val viewModel: VerifyViewModel = this.target as VerifyViewModel
                if (success) {
                    viewModel.analytics.sendEvent(Event("otp_successfully_verified", hashMapOf(Pair("screen_name", "otp"))))
                    val driverUid = ((obj as UiResult.Success<*>).data as User).driverUid
                    // Both branches build the user from the payload string and driverUid, even
                    // when driverUid is null; existingUser only chooses UpdatePassword or
                    // CreatePassword.
                    if (((obj.data as User).existingUser)) {
                        viewModel.sendAction(PasswordAction.UpdatePassword(viewModel.buildUser(this.payload as String, driverUid)))
                    } else {
                        viewModel.sendAction(PasswordAction.CreatePassword(viewModel.buildUser(this.payload as String, driverUid)))
                    }
                    // Login attribution and user identification are skipped when the verified user
                    // has no driverUid.
                    if (driverUid != null) {
                        viewModel.analytics.sendAuthAttribute(AuthAttributeEvent.LoginAttribute(driverUid))
                        viewModel.stateTracking.identifyUser(driverUid)
                    }
                } else if (obj is UiResult.Failure) {
                    val failure = obj
                    val analytics = viewModel.analytics
                    val throwable = failure.throwable
                    // Only a ServerError adds a status_code to the failure event. Every failure
                    // still runs handleError and then emits OtpVerificationFailed, in that order.
                    if (throwable is ServerError) {
                        analytics.sendEvent(Event("otp_verify_failed", hashMapOf(Pair("screen_name", "otp"), Pair("status_code", throwable.code))))
                    }
                    viewModel.handleError(failure)
                    viewModel.sendEffect(OtpEffect.OtpVerificationFailed(failure.throwable))
                }
            }
        }
        return Unit
    }
}
