/*
 * Lists the profile screen's events: dismissal, choosing a date of birth from an optional saved
 * date, and account deletion.
 */
package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.domain.model.SelectedDate

sealed class ProfileAction : UiEvent {
    object ProfileDismiss : ProfileAction()
    data class SelectDateOfBirth(val savedDate: SelectedDate?) : ProfileAction()
    data object DeleteAccount : ProfileAction()
}
