package com.solvofen.lumiapp.home.partners

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.getLocalizedString
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class CompanyDetailsFormViewModel(
    context: Context,
    private val analytics: AnalyticsFlows,
    private val userPreferences: UserSessionPreferences,
) : BaseViewModel<UiEvent, UiResult2>(context) {

    private val companyNameState = MutableStateFlow("")
    val companyName = companyNameState.asStateFlow()

    private val companyPartnerState: MutableStateFlow<CompanyPartnerOption> = MutableStateFlow(CompanyPartnerOption.None)
    /**
     * Lazy, so collection starts on first read, and Eagerly then keeps mapping for the view
     * model's lifetime. None maps to an empty string, not to its placeholder text.
     */
    val companyPartner by lazy {
        companyPartnerState.map {
            if (it == CompanyPartnerOption.None) {
                ""
            } else {
                // Other options resolve their text through the Lokalise-wrapped context on every
                // change.
                LokaliseContextWrapper
                    .wrap(getApplication<Application>())
                    .resources.getLocalizedString(
                        it.text
                    )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    }

    private val companySizeState: MutableStateFlow<CompanySizeOption> = MutableStateFlow(CompanySizeOption.None)
    /**
     * Same pattern as companyPartner. The size is only displayed and never gates submit.
     */
    val companySize by lazy {
        companySizeState.map {
            if (it == CompanySizeOption.None) {
                ""
            } else {
                LokaliseContextWrapper
                    .wrap(getApplication<Application>())
                    .resources.getLocalizedString(
                        it.text
                    )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    }

    private val submitEnabledState = MutableStateFlow(false)
    val submitEnabled = submitEnabledState.asStateFlow()

    /**
     * Reads null until the user flow emits its first value.
     */
    val partnerPreference by lazy {
        userPreferences.observeUser().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Not driven by the flows. Call it after each name or partner change, or the button keeps its
     * old state.
     */
    fun updateSubmitEnabled() {
        // "." does not match line breaks, so "Ab\nc" fails. "AB" passes and "A" fails.
        val enabled = companyName.value.matches(namePattern) && companyPartnerState.value != CompanyPartnerOption.None
        submitEnabledState.value = enabled
    }

    companion object {
        // A company name has to be 2 to 26 characters long.
        private val namePattern = "^.{2,26}$".toRegex()
    }
}
