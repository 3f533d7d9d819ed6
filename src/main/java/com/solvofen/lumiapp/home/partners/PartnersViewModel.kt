package com.solvofen.lumiapp.home.partners

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.partners.PartnersApi
import com.solvofen.lumiapp.domain.usecase.TextSanitizer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success
import kotlinx.coroutines.launch

class PartnersViewModel(
    context: Context,
    internal val partnersRepository: PartnersApi,
    internal val analytics: AnalyticsFlows,
    private val textStripper: TextSanitizer,
) : BaseViewModel<UiEvent, UiResult2>(context) {

    /**
     * Starts as Loading, so observers see a loading state before any data arrives.
     */
    internal val resultState: MutableStateFlow<UiResult<List<Promo>>> = MutableStateFlow(UiResult.Loading)
    val result = resultState.asStateFlow()
    /**
     * Starts empty, so the first load runs with no search filter.
     */
    private val searchQueryState: MutableStateFlow<String> = MutableStateFlow("")
    val searchQuery = searchQueryState.asStateFlow()
    var loadJob: Job? = null

    /** Loads the corporate partners open to [quoteId] (all of them without a quote). */
    fun setup(quoteId: String?) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            resultState.value = when (val result = PartnersSetupFetch(this@PartnersViewModel, quoteId).invoke()) {
                is Success -> UiResult.Success(result.data.data.orEmpty())
                is Failure -> UiResult.Failure(result.throwable)
            }
        }
    }

    /** Keeps the typed text and searches the loaded partners with it once typing pauses. */
    fun onSearchQueryChange(text: String) {
        searchQueryState.value = text
        loadJob?.cancel()
        loadJob = viewModelScope.launch { OnSearchQueryChangeWork(text, this@PartnersViewModel).invoke() }
    }

    /** A partner was chosen: its discount is opened (the fragment picks the sheet or the work e-mail check). */
    fun onPromoClick(promo: Promo) {
        sendAction(NavigateToApplyPromo(promo))
    }

    /** The company is not listed: the company details form is opened. */
    fun onAddCompanyClick() {
        sendAction(NavigateToAddCompanyForm.INSTANCE)
    }
}
