/*
 * Routes a loading result to one of two view models, chosen by mode. It casts the argument to
 * UiResult. Mode 0 expects a VerifyViewModel: on success it restarts the countdown job. On failure
 * it reports any server error code to analytics, restarts the countdown for one specific code, and
 * then always calls handleError. Every other mode expects a RegisterViewModel: a failure becomes
 * an error effect, and a success passes its User on as a Profile action. If the model does not
 * match the mode, its cast throws.
 */
package com.solvofen.lumiapp.login

import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.User
import kotlinx.coroutines.launch

class AuthResultObserver(
    private val model: BaseViewModel<*, *>,
    private val mode: Int
) : (Any?) -> Unit {
    /** The register screen's form: the result of a password update. */
    constructor(context: RegisterViewModel) : this(context, 1)

    override fun invoke(result: Any?) {
        // A null or non-UiResult argument throws here. States other than Success and Failure match
        // neither branch and do nothing.
        val state = (result as UiResult<*>)
        when (mode) {
            0 -> {
                val vModel = (model as VerifyViewModel)
                if (state is UiResult.Success<*>) {
                    // Cancelling the stored job before launching keeps only one countdown running.
                    // The new job is stored so the next result can cancel it.
                    val job = vModel.job
                    job?.cancel()
                    vModel.job = vModel.viewModelScope.launch {
                        vModel.startCountDownFlow()
                    }
                } else if (state is UiResult.Failure) {
                    val throwable = state.throwable
                    // Only ServerError carries a code, so other failures skip the analytics event.
                    if (throwable is ServerError) {
                        vModel.analytics.sendEvent(
                            Event(
                                "otp_get_failed",
                                hashMapOf(
                                    "screen_name" to "otp",
                                    "status_code" to throwable.code
                                )
                            )
                        )
                    }
                    // This server code restarts the countdown before the error is handled
                    if (throwable is ServerError && throwable.code == "CT3012") {
                        vModel.job?.cancel()
                        vModel.job = vModel.viewModelScope.launch {
                            vModel.startCountDownFlow()
                        }
                    }
                    // This runs for every failure, after any countdown restart above.
                    vModel.handleError(state)
                }
            }

            else -> {
                // Mode 1 from the secondary constructor lands here, as does any mode other than 0.
                val regViewModel = (model as RegisterViewModel)
                if (state is UiResult.Failure) {
                    regViewModel.sendEffect(UiResult2.Error(state.throwable))
                } else if (state is UiResult.Success<*>) {
                    // A null or non-User payload throws here instead of sending an action.
                    val user = state.data as User
                    regViewModel.sendAction(RegisterAction.Profile(user))
                }
            }
        }
    }
}
