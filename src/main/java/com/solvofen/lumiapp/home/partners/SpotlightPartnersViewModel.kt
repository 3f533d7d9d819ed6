/*
 * This view model holds whether the partners spotlight is dismissed, as a flow that the screen
 * observes. onExitSpotlight routes through dismissSpotlight, the single place that writes the
 * flag.
 */
package com.solvofen.lumiapp.home.partners

import android.content.Context
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.domain.usecase.GeneralPreferencesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SpotlightPartnersViewModel(
    context: Context,
    val spotlightCorporatePartnersUseCase: GeneralPreferencesUseCase,
) : BaseViewModel<UiEvent, UiResult2>(context) {
    private var isLoading = false
    /**
     * This flow is public and mutable, so code outside the view model can also set it, while
     * dismissed is the read-only view for observers.
     */
    val dismissedState = MutableStateFlow(false)
    val dismissed = dismissedState.asStateFlow()

    fun dismissSpotlight() {
        dismissedState.value = false
    }

    /** The spotlight over the partners card was closed or left: it is not shown again. */
    fun onExitSpotlight() {
        dismissSpotlight()
    }
}
