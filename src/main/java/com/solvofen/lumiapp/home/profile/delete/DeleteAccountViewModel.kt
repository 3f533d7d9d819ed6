/*
 * Holds the state for the account-deletion flow as StateFlows: a fixed list of every
 * AccountDeletionReason, the chosen reason (null until one is picked), feedback text starting
 * empty, and a confirmed flag starting false. Each mutable flow is paired with a read-only view.
 * Of the three mutable flows, this class itself writes only the reason.
 */
package com.solvofen.lumiapp.home.profile.delete

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.data.user.UserDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DeleteAccountViewModel(
    context: Context,
    val userRepository: UserDataSource,
    val userPreferences: UserSessionPreferences,
    val analytics: AnalyticsFlows
) : BaseViewModel<UiEvent, ViewEffect>(context) {

    /**
     * The list comes from entries once, and no reference to the mutable flow is kept, so its value
     * never changes.
     */
    val deletionReasons = MutableStateFlow(AccountDeletionReason.entries).asStateFlow()

    val selectedReason = MutableStateFlow<AccountDeletionReason?>(null)
    val selectedReasonFlow = selectedReason.asStateFlow()

    val feedback = MutableStateFlow("")
    val feedbackFlow = feedback.asStateFlow()

    val confirmed = MutableStateFlow(false)
    val confirmedFlow = confirmed.asStateFlow()

    /**
     * Picking the already selected reason does not notify collectors, because StateFlow ignores
     * equal values.
     */
    fun selectReason(reason: AccountDeletionReason) {
        selectedReason.value = reason
    }

}
