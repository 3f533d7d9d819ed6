/*
 * Holds the country picker's state as flows: the raw fetch result, the search query and the
 * selected country. countriesResult combines the first two into a filtered list, which the
 * fragment renders.
 */
package com.solvofen.lumiapp.common.presentation.country

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.meta.MetaApi
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.SelectionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class CountrySelectViewModel(
    context: Context,
    val metaRepository: MetaApi
) : BaseViewModel<CountrySelectAction, UiResult2>(context) {

    /**
     * Null means no filtering; an empty string also matches every country, since contains with an
     * empty string is true.
     */
    val query = MutableStateFlow<String?>(null)
    val selectionType = MutableStateFlow(SelectionType.CountryCode)
    val countriesSource = MutableStateFlow<UiResult<List<Country>>>(UiResult.Loading)
    /**
     * Built lazily on first access, then shared eagerly in viewModelScope. Matching is
     * case-sensitive: "Ger" matches a name "Germany" but "ger" does not, and a null name never
     * matches.
     */
    val countriesResult by lazy {
        combine(countriesSource, query) { countriesResult, query ->
            if (query != null && countriesResult is UiResult.Success) {
                UiResult.Success(countriesResult.data.filter {
                    it.code.toString().contains(query) || it.name?.contains(query) == true
                })
            } else {
                countriesResult
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, UiResult.Loading)
    }

    val selectedCountry = MutableStateFlow<Country?>(null)
    /**
     * Read-only view of the same flow, so writes still go through selectedCountry.
     */
    val selectedCountryFlow: StateFlow<Country?> = selectedCountry
}
