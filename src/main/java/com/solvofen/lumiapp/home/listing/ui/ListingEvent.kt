/*
 * Sealed set of one-shot UI events from the listing screen, covering navigation, dialing and
 * opening a model selection sheet. The type parameter is covariant, so events typed Nothing fit
 * any ListingEvent<T>.
 */
package com.solvofen.lumiapp.home.listing.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria

sealed class ListingEvent<out T> : UiEvent {
    /**
     * A fixed default number is used when the caller passes none.
     */
    data class OpenDialApp(val supportNumber: String = "000000000000") : ListingEvent<Nothing>()

    data class NavigateToListing(val isFilterActive: Boolean) : ListingEvent<Nothing>()
    object NavigateBack : ListingEvent<Nothing>()
    object NavigateToHome : ListingEvent<Nothing>()
    object NavigateToSearch : ListingEvent<Nothing>()

    /**
     * This is the only event carrying a typed payload. It bundles the selected group with its
     * request id and the search criteria for the details screen.
     */
    data class NavigateToDetails(
        val requestId: String,
        val data: CarGroupDetailed,
        val searchCriteria: SearchCriteria,
    ) : ListingEvent<CarGroupDetailed>()

    data class OpenModelsSelectionSheet(
        val list: List<CarGroupDetailed>,
    ) : ListingEvent<Nothing>()
}
