/*
 * Declares the country-picker UI event that carries the Country the user confirmed.
 */
package com.solvofen.lumiapp.common.presentation.country

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Country

sealed class CountrySelectAction : UiEvent {
    data class ConfirmSelectionAndUp(
        val selectedCountry: Country,
    ) : CountrySelectAction()
}
