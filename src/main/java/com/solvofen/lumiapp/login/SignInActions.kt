package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiEvent

/** Sign in with a Google account: the sign-in screen starts Google's sign-in activity. */
data object GoogleSignInAction : UiEvent

/** The sign-in binding's name for [GoogleSignInAction] (its Google button). */
typealias StartGmailLogin = GoogleSignInAction

/** Open the terms and conditions page. */
data object Register : UiEvent

/** The terms page is done: back to the sign-in screen. */
data object TermsAndConditions : UiEvent

/** Signed in (the customer has a token): leave the sign-in flow with success. */
data object PreferenceChangeListener : UiEvent

/** The sign-in binding's country-code text was tapped: the country select opens. */
data object ShowDialog : UiEvent

/** The sign-in binding's first button was tapped: the e-mail sign-in screen opens. */
data object ShowSheet : UiEvent
