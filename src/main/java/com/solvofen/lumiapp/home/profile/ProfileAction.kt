/*
 * Lists the UI events the profile screen can raise. ProfileFragment.handleAction maps each of them
 * to a navigation, email or activity step, and only NavigateToWebContent carries data: a URL and a
 * title.
 */
package com.solvofen.lumiapp.home.profile

import com.solvofen.lumiapp.common.base.UiEvent

sealed class ProfileAction : UiEvent {
    object NavigateBack: ProfileAction()
    object NavigateToDialog: ProfileAction()
    object NavigateToSupport: ProfileAction()
    object NavigateToProfileUpdate: ProfileAction()
    object RecreateActivity: ProfileAction()
    object SendInfoEmail: ProfileAction()
    object SendFeedbackEmail: ProfileAction()
    data class NavigateToWebContent(val url: String, val title: String): ProfileAction()
}
