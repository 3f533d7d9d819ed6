/*
 * Deletes the account on the server after the user confirms, inside the view model's coroutine
 * scope. On failure it shows the error and logs an analytics event with the server error code. On
 * success it turns the chosen reason into text, logs the user out, logs that reason, and asks the
 * screen to leave for login.
 */
package com.solvofen.lumiapp.home.profile.delete

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.network.Success as Data
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.UiResult2 as UiResult
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.preferences.LogoutReason
import com.lokalise.sdk.LokaliseContextWrapper
import kotlinx.coroutines.launch

fun DeleteAccountStep2ViewModel.onConfirmDelete() {
    viewModelScope.launch {
        val result = userRepository.deleteAccount()
        val errorCode: String?
        when (result) {
            is Failure -> {
                sendEffect(UiResult.Error(result.throwable))
                val error = result.throwable as? ServerError
                // A failure that isn't a ServerError, or one without a code, is logged with an
                // empty error_code instead of leaving the key out.
                errorCode = error?.code ?: ""
                analytics.sendEvent(
                    Event(
                        name = "account_deletion_failed",
                        hashMapOf("error_code" to errorCode)
                    )
                )
            }

            is Data -> {
                // Other sends the user's free text, and a listed reason sends its label text. With
                // nothing selected the result is null, which is logged as an empty string.
                val reason = when (val selected = selectedReasonFlow.value) {
                    AccountDeletionReason.Other -> feedbackFlow.value
                    else -> selected?.let { reason ->
                        val resources = LokaliseContextWrapper.wrap(getApplication<Application>()).resources
                        getString(resources, reason.textRes)
                    }
                }

                // Logout runs before the exit effect, so the screen navigates away only after the
                // session has been cleared.
                userPreferences.logout(LogoutReason.ACCOUNT_DELETED)
                analytics.sendEvent(
                    Event(
                        name = "account_deletion_submitted",
                        hashMapOf("account_deletion_reason" to (reason ?: "")),
                    )
                )
                sendEffect(ExitUserNavigation.INSTANCE)
            }
        }
    }
}
