/*
 * Drives a car listing screen. A search passes through the fleet model use case, and its results
 * land in one state flow. That flow is combined with the user's car class and make filter to
 * produce the counts, the promotion text, the filtered lists and the empty-state condition. Most
 * derived flows are lazy and start sharing eagerly on first access, and from then on they hold a
 * current value. fetchCarGroups has to run before trackCarSelected does anything, because
 * selection tracking needs criteria and a loaded request id. Analytics events go out on each
 * successful result and on each car selection, and a selection is followed by a navigation action.
 */
package com.solvofen.lumiapp.home.listing.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.exts.formatWithPattern as formatDate
import com.solvofen.lumiapp.common.exts.getStringWithArgs
import com.solvofen.lumiapp.common.exts.toggle
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.CurrencySymbols
import com.solvofen.lumiapp.common.utils.NumberFormats
import com.solvofen.lumiapp.common.utils.ResourceFormatter
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.domain.usecase.GetParsedFleetModelUseCase
import com.solvofen.lumiapp.data.models.CarClass
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.CarMake
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.payment.AvailableCampaign as CampaignBanner
import app.payment.CarListPresentation as CarListingBundle
import app.payment.CarListingDomainModel as ParsedCarListingDomainModel
import app.lambdas2.SwitchCallback

class CarListingViewModel(
    context: Context,
    private val fleetModelUseCase: GetParsedFleetModelUseCase,
    private val generalPreferences: AppPreferences,
    val analytics: AnalyticsFlows,
    private val remoteConfigsManager: RemoteConfigsManager
) : BaseViewModel<ListingEvent<*>, ListingEvent2>(context) {
    /** The general settings, under the name the listing fragment reads. */
    val preferences: AppPreferences get() = generalPreferences

    /**
     * Null until fetchCarGroups stores the criteria of a search; criteriaLiveData and
     * trackCarSelected both read it.
     */
    val searchCriteria = MutableStateFlow<SearchCriteria?>(null)

    /**
     * Starts as a default CarListingFilter. addFilter and clearFilters are the only writers, and
     * it is exposed read-only as filters.
     */
    private val filterState = MutableStateFlow(CarListingFilter())
    val filters: StateFlow<CarListingFilter> = filterState

   /**
    * Null criteria are skipped, so nothing is emitted before the first search; each later criteria
    * value rebuilds the summary text.
    */
   val criteriaLiveData = searchCriteria.filterNotNull().map { criteria ->
        val dateRange = with(criteria) {
            "${pickupDate.formatDate("EEE, dd MMM")} " +
                    dropOffDate.formatDate("EEE, dd MMM")
        }
        // With a different drop-off location, the pickup and drop-off branch names are joined with
        // a comma; otherwise only the pickup branch name is used.
        val location = when {
            criteria.dropOfToDifferentLocation -> criteria.pickupBranch?.name?.localized() + ", " +
                    criteria.dropOffBranch?.name?.localized()

            else -> criteria.pickupBranch?.name?.localized().toString()
        }

        // The location is first put into its own label string, and that text together with the
        // date range fills the outer placeholder string.
        LokaliseContextWrapper.wrap(getApplication<Application>()).resources
            .getStringWithArgs(
                R.string.day_price_placeholder,
                LokaliseContextWrapper.wrap(getApplication<Application>()).resources
                    .getStringWithArgs(R.string.filtered_location_label, location),
                dateRange
            )
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Holds the raw result of the latest search before filtering; fetchCarGroups is its writer,
     * and the derived flows below are built from it.
     */
    internal val carGroupsResult = MutableStateFlow<UiResult<ParsedCarListingDomainModel>>(UiResult.Loading)

    val carClassList = MutableStateFlow<List<CarGroupDetailed>>(emptyList())
    val carClassListFlow :StateFlow<List<CarGroupDetailed>> = carClassList.asStateFlow()

    /**
     * Counts cars after filtering, so it drops when the filter narrows; it falls back to 0 while
     * loading, on empty or on failure.
     */
    val carListCount by lazy {
        filteredCarsState.map {
            it.dataOrNull()?.totalCars ?: 0
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    }

    val carClasses by lazy {
        carGroupsResult.map {
            it.dataOrNull()?.carClasses.orEmpty()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    val carMakes by lazy {
        carGroupsResult.map {
            it.dataOrNull()?.carMakes.orEmpty()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * Builds the featured-cars message from the best online discount among the non-promoted
     * groups; promoted groups are not considered.
     */
    val promotionState by lazy {
        carGroupsResult.map {
            val nonPromotedCarGroups = it.dataOrNull()?.nonPromotedCars
            // Groups without an online promotion rank as a discount of 0.0, so they lose to any
            // group that has a positive discount.
            val highestPromoDetailedCarGroup =
                nonPromotedCarGroups?.maxByOrNull { detailedCarGroup ->
                    detailedCarGroup.defaultPromo(PromotionType.ONLINE)?.discount ?: 0.0
                }

            highestPromoDetailedCarGroup?.let {
                // The shown figure comes from the promotion summary and is truncated to an
                // integer: 15.7 gives 15 and a message, while 0.4 gives 0 and Unavailable.
                val discount = highestPromoDetailedCarGroup.defaultPromo(PromotionType.ONLINE)?.promotionSummary?.discount?.toInt() ?: 0
                // Any value from 1 upward yields Available with localized text; zero or a negative
                // value yields Unavailable.
                when (discount) {
                    in 1..Int.MAX_VALUE -> {
                        PromotionState.Available(
                            LokaliseContextWrapper.wrap(getApplication<Application>()).resources
                                .getStringWithArgs(R.string.featured_cars_available, discount)
                        )
                    }

                    else -> PromotionState.Unavailable
                }
            } ?: PromotionState.Unavailable
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PromotionState.Unavailable)
    }

    /**
     * Re-runs whenever either the raw result or the filter changes, so a filter change needs no
     * new fetch.
     */
    val filteredCarsState by lazy {
        combine(carGroupsResult, filterState) { result, filter ->
            when (result) {
                is UiResult.Success -> {
                    // Promoted and non-promoted lists are filtered separately and keep their
                    // split.
                    val promoted = filter.filterCarGroups(result.data.promoted)
                    val nonPromoted = filter.filterCarGroups(result.data.nonPromotedCars)
                    // totalCars is recomputed from the filtered lists: 3 promoted plus 5
                    // non-promoted left after filtering gives 8.
                    UiResult.Success(
                        CarListingBundle(
                            totalCars = promoted.size + nonPromoted.size,
                            promoted = promoted,
                            nonPromotedCars = nonPromoted
                        )
                    )
                }

                // Non-success states pass through unchanged, so the screen sees the same loading,
                // empty or failure state as the raw result.
                UiResult.Empty -> UiResult.Empty
                UiResult.Loading -> UiResult.Loading
                is UiResult.Failure -> UiResult.Failure(result.throwable)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, UiResult.Loading)
    }

    // Toggles the given car class and/or car make in the current filter selection.
    fun addFilter(carClass: CarClass? = null, carMake: CarMake? = null) {
        val currentFilter = filterState.value
        val carClasses = currentFilter.carClassesSet
        // A null argument leaves that set untouched, so one call can change the classes, the makes
        // or both.
        carClass?.let { carClasses.toggle(it) }
        val carMakes = currentFilter.carMakesSet
        carMake?.let { carMakes.toggle(it) }
        filterState.value = CarListingFilter(carClasses, carMakes)
    }

    /**
     * Tells apart a search that returned nothing from a filter that hid everything; it is null
     * while either flow has no data.
     */
    val noResultsState by lazy {
        combine(
            carGroupsResult,
            filteredCarsState
        ) { resultA, resultB ->
            val carGroups = resultA.dataOrNull()
            val filteredCarGroups = resultB.dataOrNull()
            if(carGroups == null || filteredCarGroups == null) return@combine null
            // Example: a search with 10 cars that a filter reduces to 0 gives FILTER_APPLIED; a
            // search with 0 cars gives NO_SEARCH_RESULTS whatever the filter.
            if (carGroups.totalCars <= 0) EmptyStateCondition.NO_SEARCH_RESULTS
            else
            if (filteredCarGroups.totalCars <= 0) EmptyStateCondition.FILTER_APPLIED
            else
                null
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null )
    }

    val filterActive by lazy {
        filterState.map { it.hasActiveFilters() }.stateIn(viewModelScope, SharingStarted.Eagerly, false )
    }

    /**
     * Emits a single value, computed from the criteria and the remote flag as they stand when this
     * lazy property is first read.
     */
    val showCallCustomerSupport by lazy {
        flow {
            val criteria = searchCriteria.value
            emit(
                criteria != null && criteria.isLongTermDuration &&
                        remoteConfigsManager.featureFlags.callUsCarListingEnabled
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    private val campaignBanners = MutableStateFlow<List<CampaignBanner>>(emptyList())
    val campaignBannersFlow :StateFlow<List<CampaignBanner>> = campaignBanners.asStateFlow()

    /**
     * Takes its value from a remote feature flag once, when the view model is built.
     */
    val supportCallEnabled = MutableStateFlow(remoteConfigsManager.featureFlags.ehsanCampaignEnabled)
    val supportCallEnabledFlow :StateFlow<Boolean> = supportCallEnabled.asStateFlow()

    private var fetchJob: Job? = null

    /**
     * The criteria are stored before fetching, so the summary text updates even while the result
     * is still loading.
     */
    fun fetchCarGroups(searchCriteria: SearchCriteria) {
        this.searchCriteria.value = searchCriteria
        // Each call starts a new collection in viewModelScope. Any collection from an earlier call
        // is cancelled first.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Each emission from the use case replaces the raw result, loading and failure states
            // included.
            fleetModelUseCase(searchCriteria).onEach { result ->
                carGroupsResult.value = result
                // An analytics event is sent for every successful emission, with the unfiltered
                // car count as availability.
                if (result is UiResult.Success) {
                    analytics.sendEvent(
                        Event(
                            name = "search_results",
                            params = hashMapOf(
                                "screen_name" to "car_details",
                                "availability" to result.data.totalCars,
                            )
                        )
                    )
                }
            }.launchIn(this)
        }
    }

    // Builds the campaign banners from the enabled reward configs that have a known loyalty program.
    fun loadCampaignInfo() {
        // Keeps only configs with enabled, campaign and banner all set; a provider with no
        // matching loyalty program is dropped.
        viewModelScope.launch {
            campaignBanners.value = remoteConfigsManager.rewardConfigs
                .filter { it.enabled && it.campaign && it.banner }
                .mapNotNull { config ->
                    LoyaltyProgramClientConfig.fromProviderName(config.provider)?.let { CampaignBanner(config, it) }
                }
        }
    }

    /**
     * The striked flag chooses which per-day promo price is formatted; the symbol comes from the
     * item currency, and an empty string is used when the currency is null.
     */
    fun formatPromoPrice(item: CarGroupDetailed, striked: Boolean): String {
        val promo = item.getPromoPricePerDay(PromotionType.ONLINE, striked)
        val resources = LokaliseContextWrapper.wrap(getApplication<Application>()).resources
        return ResourceFormatter.formatResourceString(
            resources,
            R.string.day_price_placeholder,
            CurrencySymbols.toCurrencySymbol(item.currency.orEmpty()),
            NumberFormats.wholeNumberFormat.format(promo)
        )
    }

    /** Whether the car group has an online promotion (its regular price then shows struck through). */
    fun hasPromotion(item: CarGroupDetailed): Boolean = item.defaultPromo(PromotionType.ONLINE) != null

    fun emitFilterEvent() {
        // Passes whether any filter is active at the moment the navigation action is sent.
        sendAction(ListingEvent.NavigateToListing(filterActive.value))

    }

    /**
     * Sends the selection event and then navigates to the details screen.
     */
    fun trackCarSelected(detailedCarGroup: CarGroupDetailed) {
        // Returns with no event and no navigation when there is no search yet or no loaded result
        // with a request id.
        val criteria = searchCriteria.value ?: return
        val requestId = carGroupsResult.value.dataOrNull()?.requestId ?: return
        val filterApplied = filterState.value.hasActiveFilters()
        // Counts promoted groups in the unfiltered result, so a filter does not lower this figure.
        val trendingDealsAvailable = carGroupsResult.value.dataOrNull()?.promoted?.size ?: 0
        val promotion = detailedCarGroup.defaultPromo(PromotionType.ONLINE)
        val discount = promotion?.promotionSummary?.discount?.toInt() ?: 0
        // Delivery is reported only when the pickup branch has car delivery set to true; false or
        // null report pickup.
        val bookingType = when (criteria.pickupBranch?.carDelivery) {
            true -> "delivery"
            else -> "pickup"
        }
        // The discount is the truncated integer, and a model year that is missing or not numeric
        // is sent as an empty string.
        analytics.sendEvent(
            Event(
                name = "car_selected",
                params = hashMapOf(
                    "screen_name" to "car_listing",
                    "car_group" to detailedCarGroup.carGroup?.code.orEmpty(),
                    "car_name" to detailedCarGroup.carGroup?.carNameAnalytics().orEmpty(),
                    "filter_applied" to filterApplied,
                    "price" to detailedCarGroup.pricePerDay,
                    "trending_deal" to detailedCarGroup.promoted,
                    "rental_duration" to criteria.rentalDurationInHours(),
                    "pickup_date_time" to criteria.pickupDate,
                    "dropoff_date_time" to criteria.dropOffDate,
                    "trending_deals_available" to trendingDealsAvailable,
                    "trending_deal_selected" to detailedCarGroup.promoted,
                    "booking_type" to bookingType,
                    "discount_percentage" to discount,
                    "model_year" to (detailedCarGroup.carGroup?.modelYear?.toIntOrNull() ?: ""),
                    "currency" to detailedCarGroup.currency,
                )
            )
        )
        // Navigation carries the request id of the result the car came from, together with the
        // criteria.
        sendAction(ListingEvent.NavigateToDetails(requestId, detailedCarGroup, criteria))
    }
    /** A promoted car the user swiped to in the trending-deals carousel. */
    fun onSearchStartSelected(carGroupItem: CarGroupDetailed) {
        SwitchCallback(this, 12).invoke(carGroupItem)
    }

    /**
     * Resets the class and make selections to the default filter, and can also send the navigation
     * action that emitFilterEvent sends.
     */
    fun clearFilters(emitEvent: Boolean) {
        filterState.value = CarListingFilter()
        if(emitEvent) {
            emitFilterEvent()
        }
    }

}
