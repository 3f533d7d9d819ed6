/*
 * UI event carrying a single url string for the privacy policy navigation.
 */
package com.solvofen.lumiapp.login

import com.solvofen.lumiapp.common.base.UiEvent

data class NavToPrivacyPolicy(
    val url: String
) : UiEvent
