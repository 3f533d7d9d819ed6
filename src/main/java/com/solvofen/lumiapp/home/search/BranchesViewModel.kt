/*
 * Holds the branch search state shared by the branch screens and turns picks into results. Every
 * search goes through runSearchBranches, which calls the repository and groups the branches by
 * city for the current pickup or delivery mode. It publishes that grouping both to branches and to
 * whichever state flow the caller passed in. A click either selects at once or asks the fragment
 * for the different-branch alert. A selection logs analytics, updates the recent branch ids kept
 * in preferences and sends FinishSelection. isDelivery must be set before searches run, since
 * grouping reads it when each result arrives.
 */
package com.solvofen.lumiapp.home.search

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.BranchSelectedState
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.LinkedListHolder
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.BranchType
import com.solvofen.lumiapp.domain.usecase.TextSanitizer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.Success

class BranchesViewModel(
    context: Context,
    val branchesRepository: BranchRepository,
    val analytics: AnalyticsFlows,
    val generalPreferences: AppPreferences,
    val remoteConfigsManager: RemoteConfigsManager,
    val textStripper: TextSanitizer
) : BaseViewModel<BranchSelectionEvent, UiResult2>(context) {
    /**
     * Set on each successful search to that search's location; groupByCity sorts by position only
     * while it is null.
     */
    var lastLocation: Location? = null
    var searchJob: Job? = null
    /**
     * Pickup (false) or delivery (true) mode; groupByCity keeps only branches whose carDelivery
     * equals it.
     */
    var isDelivery: Boolean = false

    val branchSelectEvent = LinkedListHolder<Branch>()

    /**
     * Latest grouping from any successful search, whichever UiResult flow that search reported to.
     */
    val branches = MutableStateFlow<List<ExpandableCityBranches>>(emptyList())
    val branchesFlow: StateFlow<List<ExpandableCityBranches>> = branches

    /**
     * True from the start of a runSearchBranches call to its end.
     */
    val isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading

    val searchQuery = MutableStateFlow("")
    val searchQueryFlow: StateFlow<String> = searchQuery

    val lastSearchQuery = MutableStateFlow("")
    val lastSearchQueryFlow: StateFlow<String> = lastSearchQuery


    /**
     * Each of these three UiResult flows holds the outcome of the searches aimed at it;
     * runSearchBranches writes only the one it is given.
     */
    val branchesState = MutableStateFlow<UiResult<*>>(UiResult.Loading)
    val branchesStateFlow: StateFlow<UiResult<*>> = branchesState

    val cityBranchesState = MutableStateFlow<UiResult<*>>(UiResult.Loading)
    val cityBranchesStateFlow: StateFlow<UiResult<*>> = cityBranchesState

    val nearbyBranchesState = MutableStateFlow<UiResult<*>>(UiResult.Loading)
    val nearbyBranchesStateFlow: StateFlow<UiResult<*>> = nearbyBranchesState

    val locationState = MutableStateFlow<Location?>(null)
    val locationStateFlow: StateFlow<Location?> = locationState

    /** The city whose branches the list shows expanded; null when all are collapsed. */
    val selectedCityId = MutableStateFlow<Int?>(null)

    val branchSelectedState = BranchSelectedState()

    /**
     * Both values are read once, when the view model is created.
     */
    val isCarDeliveryEnabled = remoteConfigsManager.featureFlags.carDeliveryEnabled
    val cacheTimeout = remoteConfigsManager.staleCacheExpiry

    /**
     * Drops branches with no city or whose carDelivery differs from the mode, then groups the rest
     * by city in order of first appearance. For example, A (city X, pickup), B (Y, pickup) and C
     * (X, delivery) with carDelivery false give [X: A], [Y: B]. Cities are reordered by position
     * only when sorting is asked for and lastLocation is null.
     */
    fun groupByCity(list: List<Branch>, sortByPosition: Boolean, carDelivery: Boolean): List<ExpandableCityBranches> {
        return list
            .filter { it.city != null && it.carDelivery == carDelivery }
            .groupBy { it.city!! }
            .map { (city, branches) ->
                ExpandableCityBranches(carDelivery, city, branches)
            }.let {
                if (lastLocation == null && sortByPosition) it.sortedWith(PositionComparator()) else it
            }
    }

    /**
     * With drop-off charges on, an other id of -1 or one equal to the clicked branch's id selects
     * straight away. Any other, e.g. other 7 and clicked 9, sends ShowDifferentCityAlert(7,
     * branch) for the fragment to confirm.
     */
    fun onBranchClick(otherSelectedBranchId: Int, branch: Branch) {
        if (remoteConfigsManager.featureFlags.dropOffChargesEnabled) {
            if (otherSelectedBranchId == -1 || otherSelectedBranchId == branch.id)
                selectBranch(branch, true)
            else sendAction(BranchSelectionEvent.ShowDifferentCityAlert(otherSelectedBranchId, branch))
        } else {
            // If feature flag is disabled, select directly (no dialog)
            selectBranch(branch, true)
        }
    }


    /**
     * Each call starts its own coroutine, so overlapping calls may finish in any order, and the
     * last to finish sets branches.
     */
    fun searchBranches(search: String, location: Location?, stateFlow: MutableStateFlow<UiResult<*>>) {
        viewModelScope.launch {
            runSearchBranches(
                stateFlow = stateFlow,
                search = search,
                location = location
            )
        }
    }

    /**
     * Orders cities by ascending position.
     */
    class PositionComparator : Comparator<ExpandableCityBranches> {
        override fun compare(o1: ExpandableCityBranches, o2: ExpandableCityBranches): Int {
            return compareValues(o1.city.position, o2.city.position)
        }
    }

    /**
     * Logs the pick along with the search context in branchSelectedState, optionally records it
     * among recent branches, then tells the fragment to finish with it; a missing city or city
     * name is logged as an empty string.
     */
    fun selectBranch(branch: Branch, saveRecent: Boolean) {
        analytics.sendEvent(
            Event(
                name = "branch_selected", params = hashMapOf(
                    "screen_name" to "search",
                    "branch_name" to branch.name.en,
                    "distance" to branch.distance.toString(),
                    "city" to (branch.city?.name?.en ?: ""),
                    "airport_branch" to (branch.type == BranchType.AIRPORT),
                    "search_keyword" to branchSelectedState.searchKeyword,
                    "near_me_tapped" to branchSelectedState.nearMeClicked,
                    "city_tapped" to branchSelectedState.cityClicked,
                    "branch_type" to (if (branch.carDelivery) "delivery" else "pickup")
                )
            )
        )
        if (saveRecent) {
            viewModelScope.launch {
                writeRecentSearches(branch)
            }
        }
        sendAction(event = BranchSelectionEvent.FinishSelection(selectedBranch = branch))
    }

    /** Branches the customer picked before, most recent first (ids kept in the recent-branches preference). */
    val recentSearches = MutableStateFlow<List<ExpandableCityBranches>>(emptyList())

    /**
     * Runs the search and puts its result, grouped by city for the current pickup/delivery mode, in
     * stateFlow. A search without a query and location keeps the cities in their listed positions.
     */
    private suspend fun runSearchBranches(stateFlow: MutableStateFlow<UiResult<*>>, search: String, location: Location?) {
        isLoading.value = true
        // Clears the old result before the request, so observers stop showing it while the new one
        // loads.
        stateFlow.value = UiResult.Empty
        stateFlow.value = when (val result = branchesRepository.searchBranches(search, location)) {
            is Success -> {
                lastSearchQuery.value = search
                lastLocation = location
                // Sorting happens only for an empty query with no location: "" with null sorts by
                // position, while "ab", or any search with a location, keeps the repository's
                // order.
                val grouped = groupByCity(result.data.data, search.isEmpty(), isDelivery)
                branches.value = grouped
                UiResult.Success(grouped)
            }
            is Failure -> UiResult.Failure(result.throwable)
        }
        isLoading.value = false
    }

    /**
     * The search screen's query (typed, sanitized): its result goes to [branchesState], and the
     * keyword to the branch-selected analytics.
     */
    suspend fun searchBranchesCoroutine(search: String, viewModel: BranchesViewModel) {
        // Acts on the passed view model, not on this one; the location is null, so an empty query
        // gives position order.
        viewModel.branchSelectedState.searchKeyword = search
        viewModel.runSearchBranches(viewModel.branchesState, search, null)
    }

    /** Puts the branch first in the recent searches, keeping at most [MAX_RECENT] distinct ones. */
    private fun writeRecentSearches(branch: Branch) {
        // Moves the branch to the front without duplicates: with 3,5,9 stored, picking 5 gives
        // 5,3,9 and picking 12 gives 12,3,5,9.
        val ids = listOf(branch.id) + readRecentIds().filter { it != branch.id }
        generalPreferences.setAuthToken(ids.take(MAX_RECENT).joinToString(","))
        // Branches are resolved from those already shown plus the picked one; an id with no known
        // branch is left out of the list shown but stays stored.
        val known = (recentSearches.value.flatMap { it.branches } + branch).associateBy { it.id }
        recentSearches.value = groupByCity(ids.mapNotNull { known[it] }, false, isDelivery)
    }

    /** Loads the recent searches from the branches the backend lists. */
    suspend fun readRecentSearches() {
        val ids = readRecentIds()
        if (ids.isEmpty()) return
        // Fetches the full list with an empty query and no location; no stored ids or a failed
        // fetch leave the recent list unchanged.
        val all = (branchesRepository.searchBranches("", null) as? Success)?.data?.data ?: return
        // Ids are looked up in stored order, and those missing from the fetched list are skipped.
        val byId = all.associateBy { it.id }
        recentSearches.value = groupByCity(ids.mapNotNull { byId[it] }, false, isDelivery)
    }

    // AppPreferences keeps the recent-branches string under getAuthToken/setAuthToken.
    private fun readRecentIds(): List<Int> =
        generalPreferences.getAuthToken().orEmpty().split(",").mapNotNull { it.toIntOrNull() }

    private companion object {
        const val MAX_RECENT = 5
    }
}
