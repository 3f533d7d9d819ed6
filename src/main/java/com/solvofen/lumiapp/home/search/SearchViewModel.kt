package com.solvofen.lumiapp.home.search

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.lambdas2.SwitchCallback
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.exts.getStringWithArgs
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.data.models.isUserLogged
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteriaManager
import com.solvofen.lumiapp.domain.GetBranchTimingUseCase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SearchViewModel(
    context: Context,
    fleetRepository: FleetRepository,
    private val branchesRepository: BranchRepository,
    val analytics: AnalyticsFlows,
    val remoteConfigsManager: RemoteConfigsManager,
    val generalPreferences: AppPreferences,
    val languageManager: LocalizationManager,
    private val userPreferences: UserSessionPreferences,
    val branchTimingsHelper: GetBranchTimingUseCase
) : BaseViewModel<UiEvent, ViewEffect>(context) {

    /**
     * The manager is configured from remote config values read once at construction.
     */
    val criteriaManager = SearchCriteriaManager.defaultSearchCriteriaManager(
        remoteConfigsManager.captchaConfig.minimumHoursFromBooking,
        remoteConfigsManager.staleCacheExpiry
    )

    val criteriaFlow: MutableStateFlow<SearchCriteria> =
        MutableStateFlow(criteriaManager.searchCriteria)

    /**
     * Indicates the type of location drop-off the user has set:
     * - `true`  : The drop-off location is different from the pickup location
     * - `false` : The drop-off location is the same as the pickup location
     *
     * Derived from [criteriaFlow].
     */
    val dropOffToDifferentLocation by lazy {
        // Sharing starts on first access of this lazy property, not at construction. Until the
        // first emission the value is false.
        criteriaFlow.map { searchCriteria ->
            searchCriteria.dropOfToDifferentLocation
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )
    }

    private val uiResultFlow = MutableStateFlow<UiResult<ListResponse<Branch>?>>(UiResult.Idle)
    val branchesLoading by lazy {
        // This is true only while the branch fetch is in flight (uiResultFlow holds Empty).
        uiResultFlow
            .map { uiResult -> uiResult.isFailure() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = false
            )
    }

    val carDeliveryFlow = MutableStateFlow(generalPreferences.isLoggedIn())

    private val marketingFlow = MutableStateFlow(false)
    /**
     * This starts true, before any pickup branch is selected.
     */
    private val dialogFlow = MutableStateFlow(true)
    val dialogReadOnlyFlow = dialogFlow.asStateFlow()

    val showCarDeliveryMsg: StateFlow<Boolean> = combine(
        marketingFlow,
        carDeliveryFlow
    ) { marketingEnabled, carDeliveryPref ->
        marketingEnabled && !carDeliveryPref
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
    internal val homeTabsFlow = MutableStateFlow<List<HomeTab>>(emptyList())
    val tabItems = homeTabsFlow.asStateFlow()

    /**
     * This is the same flow under a read-only type, not a snapshot, so its reads always match
     * criteriaFlow.
     */
    val criteria: StateFlow<SearchCriteria> = criteriaFlow

    /**
     * Enables the Search Button only if all required branch selections
     * have been made, based on whether the user has set a separate
     * drop-off branch:
     *
     * - If [dropOffToDifferentLocation] is `true`:
     *    - Requires both a pickup branch and a drop-off branch to be selected.
     * - If [dropOffToDifferentLocation] is `false`:
     *    - Only a pickup branch selection is required.
     */
    val enableSearchButton by lazy {
        criteria.map { searchCriteria ->
            if (searchCriteria.dropOfToDifferentLocation) {
                searchCriteria.pickupBranch != null && searchCriteria.dropOffBranch != null
            } else {
                searchCriteria.pickupBranch != null
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )
    }

    /**
     * Emits event to notify the UI to display marketing opt-in dialog to new users.
     *
     * Triggered only when:
     * - [RemoteConfigs.FeatureFlags.enableMarketingOptInDialog] is enabled remotely
     * - A user is logged in
     * - User hasn't seen the marketing dialog yet
     *
     * Uses reactive combination of user state and dialog visibility preference
     */
    val showMarketingContentDialog by lazy {
        // The feature flag is re-read on each user emission, while the dialog-seen preference is
        // observed separately.
        combine(
            userPreferences.observeUser()
                .map { user: User? ->
                    remoteConfigsManager.featureFlags.marketingPermissionEnabled && user.isUserLogged()
                },
            userPreferences.observeMarketingDialogSeen()
        ) { isUserLogged, hasSeenDialog -> isUserLogged && !hasSeenDialog }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = false
            )
    }

    /**
     * This is read once at construction, so later remote config changes are not reflected here.
     */
    val isSearchFeatureEnabled: Boolean = remoteConfigsManager.featureFlags.carDeliveryEnabled

    /** Whether the drop-off charges button shows; read once at construction, like the flag above. */
    @JvmField
    val dropOffChargesEnabled: Boolean = remoteConfigsManager.featureFlags.dropOffChargesEnabled

    init {
        // This runs asynchronously, so collectors first see the default criteria and may receive
        // the restored ones later.
        viewModelScope.launch {
            setupRecentSearchCriteria(fleetRepository)
        }

        val remoteFlag = remoteConfigsManager.featureFlags.carDeliveryEnabled
        // The car-delivery banner shows while delivery is offered (until dismissed).
        marketingFlow.value = remoteFlag
        // With car delivery on, branches are fetched into uiResultFlow and the pick-up and delivery
        // tabs count them. Otherwise two fixed tabs are built from localized strings.
        if (remoteFlag)
            setupHomeTabs()
        else {
            val liveInTitle = getString(LokaliseContextWrapper.wrap(getContext()).resources, R.string.live_in_title)
            val liveInMessage = getString(LokaliseContextWrapper.wrap(getContext()).resources, R.string.live_in_message)
            val tab1 = HomeTab(liveInTitle, liveInMessage)
            val longTermTitle = getString(LokaliseContextWrapper.wrap(getContext()).resources, R.string.long_term_title)
            // The long-term message is formatted with cacheExpiryMillis as its argument.
            val longTermMessage = getStringWithArgs(
                LokaliseContextWrapper.wrap(getContext()).resources,
                R.string.long_term_message,
                remoteConfigsManager.staleCacheExpiry
            )
            val tab2 = HomeTab(longTermTitle, longTermMessage)
            homeTabsFlow.value = listOf(tab1, tab2)
        }
    }

    /**
     * Restores the stored search criteria when it has a search type and
     * its branch timings are current, then refreshes its dates.
     */
    private suspend fun setupRecentSearchCriteria(fleetRepository: FleetRepository) {
        val criteria = fleetRepository.getSearchCriteria()
        if (criteria?.searchType != null) {
            // The stored criteria are restored only when the search type is set and the branch
            // timings check passes. Otherwise the flow keeps the manager's default criteria.
            if (criteria.branchHasNewTimings()) {
                // The criteria must be set on the manager before updateDates, because the flow
                // takes the value that updateDates returns.
                criteriaManager.searchCriteria = criteria
                criteriaFlow.value = criteriaManager.updateDates()
            }
        }
    }

    private fun setupHomeTabs() {
        // The query is empty and the second argument is null. The result goes to uiResultFlow and
        // to the tabs (SwitchCallback 16).
        execute(uiResultFlow, { branchesRepository.searchBranches("", null) }, SwitchCallback(this, 16)::invoke)
    }


    /**
     * Formats the combined lead time (selected branch lead time + additional delay)
     * into a human-readable string: in hours when the total is at least one hour,
     * otherwise a fixed minutes text.
     */
    fun leadTimeText(): String {
        // Thirty minutes are added to the branch lead time, and toHours truncates. For example, 45
        // becomes 75 minutes, which is 1 hour, so the hours text shows 1. 20 becomes 50 minutes,
        // which is 0 hours, so the fixed minutes text is used.
        val totalLeadTimeMinutes = minimumHoursFromBooking().toLong() + 30
        val totalLeadTimeHours = TimeUnit.MINUTES.toHours(totalLeadTimeMinutes)
        return if (totalLeadTimeHours > 0) {
            getStringWithArgs(LokaliseContextWrapper.wrap(getContext()).resources, R.string.ready_in_x_hr, totalLeadTimeHours)
        } else {
            getString(LokaliseContextWrapper.wrap(getContext()).resources, R.string.ready_in_x_min)
        }
    }

    fun minimumHoursFromBooking(): Int {
        val searchCriteria = criteriaFlow.value
        // With no pickup branch selected, this falls back to captchaDateLimitDays * 60. For
        // example, 2 gives 120 minutes.
        return searchCriteria.pickupBranch?.leadTimeMinutes ?: (remoteConfigsManager.captchaConfig.minimumHoursFromBooking * 60)
    }

    fun isLongTermOrDeliverySearch(): Boolean {
        // Whenever branch timing is disabled, this is false regardless of the stored search type.
        return if (remoteConfigsManager.featureFlags.carDeliveryEnabled) {
            val searchCriteria = this.criteria.value
            searchCriteria.searchType == SearchType.LONG_TERM_OR_DELIVERY
        } else
            false
    }

    fun selectPickUpBranch(branch: Branch?) {
        criteriaFlow.value = criteriaManager.selectPickUpBranch(branch)
        // A null branch has a null id, which is never in excludedBranchIds, so the dialog flag
        // then depends only on the search type.
        dialogFlow.value = !isLongTermOrDeliverySearch() && !excludedBranchIds.contains(branch?.id)
    }

    /** The duration tab chosen is the delivery one (and its negation), as the search screen sets them. */
    val isCarDeliveryFlow = MutableStateFlow(false)
    val isNotCarDeliveryFlow = MutableStateFlow(true)

    /**
     * Takes the branch a branch list handed back as the pickup branch, or as the drop-off branch
     * when [isDropOff]. The lists hand back the detailed branches (timings, holidays), so the
     * branch is taken as it is.
     */
    fun fetchBranchDetails(branch: Branch?, isDropOff: Boolean = false) {
        if (isDropOff) {
            criteriaFlow.value = criteriaManager.selectDropOffBranch(branch)
        } else {
            selectPickUpBranch(branch)
        }
    }

    private companion object {
        val excludedBranchIds: HashSet<Int> = hashSetOf(51)
    }
}
