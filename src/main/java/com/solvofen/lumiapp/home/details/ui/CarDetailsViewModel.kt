/*
 * Backs the car details screen by holding the loaded car, its detailed quote, the chosen cover,
 * the chosen add-ons and the bottom sheet as mutable state flows, and exposing read-only state
 * flows derived from them. Each derived flow is created lazily on first access and then runs
 * eagerly in viewModelScope, so reading one property can start others, as bottomBarPriceState does
 * with availableInsurances and addonsState. Screen controls change the selection unless it is
 * locked, and navigation is sent as actions through sendAction. navToCheckout reads
 * carDetailsState, carGroupDetailed, pendingAddonState and selectedItems together, so all of them
 * must be filled before checkout proceeds.
 */
package com.solvofen.lumiapp.home.details.ui

import android.content.Context
import androidx.compose.material.ModalBottomSheetValue
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.exts.getStringWithArgs
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.data
import com.solvofen.lumiapp.common.utils.formatPrice
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.domain.usecase.LoyaltyRewardsMapper
import com.solvofen.lumiapp.home.details.AppliedDiscountState
import com.solvofen.lumiapp.home.details.BottomBarPriceState
import com.solvofen.lumiapp.home.details.CarDetailsArgs
import com.solvofen.lumiapp.home.details.CarDetailsScreenUi
import com.solvofen.lumiapp.home.details.CarDetailsUiResponseUseCase
import com.solvofen.lumiapp.home.details.DetailsDependencies
import com.solvofen.lumiapp.home.details.InsuranceConfigHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.common.utils.formatPriceFromString
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.Order

class CarDetailsViewModel(
    context: Context,
    internal val args: CarDetailsArgs,
    private val analytics: AnalyticsFlows,
    internal val loyaltyProgramsProvider: LoyaltyRewardsMapper,
    internal val carDetailsUiResponse: CarDetailsUiResponseUseCase,
    internal val priceBreakdownMapperUseCase: DetailsDependencies,
    internal val defaultAddonsSelector: InsuranceConfigHolder
) :
    BaseViewModel<UiEvent, UiResult2>(context) {

    /**
     * When true, selectInsurance and onAddonCheckChanged return at once and the current selection
     * stays as it is.
     */
    var isSelectionLocked: Boolean = false

    /**
     * Starts as Loading; navToCheckout does nothing until this holds data.
     */
    internal val carDetailsState = MutableStateFlow<UiResult<CarGroupBasic>>(UiResult.Loading)
    val carDetailsStateFlow: StateFlow<UiResult<CarGroupBasic>> =
        carDetailsState.asStateFlow()

    /**
     * Replaced with a new set on each change rather than mutated in place, so that collectors of
     * the flow see the change.
     */
    internal val selectedItems: MutableStateFlow<HashSet<CarAddOn>> =
        MutableStateFlow(hashSetOf())
    internal val selectedItemsFlow: StateFlow<HashSet<CarAddOn>> = selectedItems.asStateFlow()

    /**
     * Source for carGroupDetailed, appliedPromo, bottomBarPriceState, pricing and
     * isCorporatePromoSelected; all of them start from Loading.
     */
    internal val carGroupResultState = MutableStateFlow<UiResult<CarGroupDetailed>>(UiResult.Loading)
    /**
     * Projects the result to its data and holds null before the first mapped value.
     */
    val carGroupDetailed: StateFlow<CarGroupDetailed?> by lazy {
        carGroupResultState.map { it.data }.stateIn(
            viewModelScope, SharingStarted.Eagerly, null
        )
    }

    /**
     * Recomputed whenever the quote result, the insurances or the add-ons emit; the constant state
     * here is shown until the first combined value arrives.
     */
    val bottomBarPriceState: StateFlow<BottomBarPriceState> by lazy {
        combine(
            carGroupResultState,
            availableInsurances,
            addonsState
        ) { carGroupState, insurances, addons ->
            combineBottomBarPriceState(context, carGroupState, insurances, addons)
        }.stateIn(
            viewModelScope, SharingStarted.Eagerly,
            BottomBarPriceState(true, "", false)
        )
    }

    /**
     * Same projection as carGroupDetailed, but kept as a separate eagerly started flow.
     */
    val appliedPromo: StateFlow<CarGroupDetailed?> by lazy {
        carGroupResultState.map { it.data }.stateIn(
            viewModelScope, SharingStarted.Eagerly, null
        )
    }

    internal val selectedPromoState = MutableStateFlow<String?>(null)

    /**
     * Built once at construction from the wrapped resources and shared by every case with no
     * applicable promotion.
     */
    private val defaultAppliedDiscount = AppliedDiscountState(
        getString(LokaliseContextWrapper.wrap(getContext()).resources, R.string.apply_discount),
        getString(LokaliseContextWrapper.wrap(getContext()).resources, R.string.add_your_access_code_for_discount),
        applied = false
    )

    // Shows the default online promotion and its saving, or the default prompt when none applies
    val appliedDiscount: StateFlow<AppliedDiscountState> by lazy {
        carGroupDetailed.map { carGroup ->
            if (carGroup != null) {
                val type = PromotionType.ONLINE
                // Only the default ONLINE promotion counts; any other type never changes this
                // state.
                val promotion = carGroup.defaultPromo(type)
                if (promotion != null) {
                    // The saving is formatted in the quote's own currency before it is placed in
                    // the subtitle.
                    val savings = formatPrice(
                        context,
                        carGroup.getPromoSavingAmount(type),
                        carGroup.currency
                    )

                    // The title shows the promotion code and the subtitle the saving, with applied
                    // set to true.
                    AppliedDiscountState(
                        title = context.getString(R.string.general_applied_discount, promotion.promotionSummary.code),
                        getStringWithArgs(
                            LokaliseContextWrapper.wrap(getContext()).resources,
                            R.string.save_s_by_applying_this_discount,
                            savings
                        ),
                        true
                    )
                } else {
                    defaultAppliedDiscount
                }
            } else {
                defaultAppliedDiscount
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            defaultAppliedDiscount
        )
    }

    /**
     * One holder for insurances and add-ons; the two flows below each project one field of it,
     * both starting from Empty.
     */
    internal val addonsStateHolder = MutableStateFlow(CarDetailsScreenUi())

    val availableInsurances by lazy {
        addonsStateHolder.map { it.insurance }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UiResult.Empty
        )
    }

    val addonsState by lazy {
        addonsStateHolder.map { it.addons }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            UiResult.Empty
        )
    }

    /**
     * The cover chosen on screen; it is only recorded here and is read when the order is built in
     * navToCheckout.
     */
    internal val pendingAddonState: MutableStateFlow<Insurance?> = MutableStateFlow(null)
    internal val pendingAddonStateFlow = pendingAddonState

    /**
     * Price lines derived from the quote result with this view model passed in; the list is empty
     * until the first emission.
     */
    val pricing by lazy {
        PricingMapFlow(carGroupResultState, this).stateIn(
            viewModelScope, SharingStarted.Eagerly,
            emptyList()
        )
    }

    /**
     * False while no quote is present.
     */
    val creditCardRequired by lazy {
        carGroupDetailed.map {
            it?.isCreditCardRequired() ?: false
        }.stateIn(
            viewModelScope, SharingStarted.Eagerly,
            false
        )
    }

    private val modalBottomSheetState: MutableStateFlow<ModalBottomSheetState> =
        MutableStateFlow(ModalBottomSheetState())

    val modalBottomSheetStateFlow = modalBottomSheetState

    /**
     * Keeps the current sheet type and only hides it, so SIMILAR_CARS shown as Expanded becomes
     * SIMILAR_CARS Hidden.
     */
    fun hideModalBottomSheet() {
        modalBottomSheetState.value =
            ModalBottomSheetState(modalBottomSheetState.value.type, ModalBottomSheetValue.Hidden)
    }

    val loyaltyProgramProviders by lazy {
        // Runs again on every quote change; with no quote, mapRewards receives null.
        carGroupDetailed.map { carGroup ->
            loyaltyProgramsProvider.mapRewards(carGroup?.defaultReward(PromotionType.ONLINE))
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )
    }

    /**
     * True as soon as any selected add-on has unlimited km, so it follows each replacement of the
     * selection set.
     */
    val isUnlimitedKmAdded by lazy {
        selectedItems.map { selected ->
            selected.any { it.isUnlimitedKm }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly, false
        )
    }

    val isCorporatePromoSelected by lazy {
        // True only when the corporate flag is exactly true; a missing result, price details or
        // promotion details all give false.
        carGroupResultState.map { car ->
            car.dataOrNull()?.priceDetails?.promotionDetails?.corporate == true
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly, false
        )
    }

    /**
     * Offers are enabled only when the bottom bar is neither loading nor in error; false until the
     * first value.
     */
    val isViewOffersEnabled by lazy {
        bottomBarPriceState.map { state ->
            !state.isLoading && !state.error

        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly, false
        )
    }

    // What the screen's controls call (CarDetailsScreen), and the fragment's load.

    internal suspend fun setupOnChangeSelections(groupId: Long) =
        CarDetailsViewModelSetupOnChangeSelections1(this, groupId)()

    // Loads the car group's insurances and add-ons again.
    fun reload() {
        // Without a car group in the arguments, reload has no id to load and returns without doing
        // anything.
        val carGroup = args.carGroupDetailed.carGroup ?: return
        // Runs in viewModelScope, so the load is cancelled together with the view model.
        viewModelScope.launch { setupCarGroup(carGroup.id) }
    }

    fun getFormattedPrice(price: String, currency: String): String =
        formatPriceFromString(getContext(), price, currency)

    fun showSimilarCars() {
        modalBottomSheetState.value = ModalBottomSheetState(ModalType.SIMILAR_CARS, ModalBottomSheetValue.Expanded)
    }

    fun selectInsurance(insurance: Insurance) {
        // A locked selection also ignores new cover choices.
        if (isSelectionLocked) return
        pendingAddonState.value = insurance
    }

    /** Adds or removes the add-on (matched by id) in a fresh set, so the selection flow emits. */
    fun onAddonCheckChanged(checked: Boolean, addOn: CarAddOn) {
        if (isSelectionLocked) return
        // Example: with {A(id 1), B(id 2)} and a call for A' with id 1, filtering leaves {B};
        // checked gives {B, A'}, unchecked gives {B}, so the set never holds two add-ons with the
        // same id.
        val selected = HashSet(selectedItems.value.filter { it.id != addOn.id })
        if (checked) selected.add(addOn)
        selectedItems.value = selected
    }

    fun navToPromoListing() {
        // Falls back to the car group passed in the arguments when no quote has loaded yet.
        val carGroup = carGroupDetailed.value ?: args.carGroupDetailed
        sendAction(NavToPromoListing(carGroup, args.requestId))
    }

    fun onClickLoyaltyCardInfo(config: LoyaltyProgramClientConfig, campaignMultiplier: Double?, position: Int) {
        // Only the config and the campaign multiplier go into the action.
        sendAction(OpenLoyaltyInfoSheet(config, campaignMultiplier))
    }

    fun onExpandPriceBreakdown() {}

    fun onClickBenefit(benefit: CarBenefit) {}

    fun onClickDropOffChargesInfo() {
        // Both info actions send a single shared instance, so they carry no data from the screen.
        sendAction(DropOffChargesSheetAction.INSTANCE)
    }

    fun onClickRentalPolicies() {
        sendAction(RenalPoliciesNavigation.INSTANCE)
    }

    /** The order for the checkout: the search, the car, its current quote and the chosen cover and add-ons. */
    fun navToCheckout() {
        // Checkout needs both the basic car and the detailed quote, and it returns silently if
        // either is missing.
        val carGroup = carDetailsState.value.dataOrNull() ?: return
        val quote = carGroupDetailed.value ?: return
        // The order always uses the ONLINE promotion type, and the pending cover may be null if
        // none was chosen.
        sendAction(
            NavigateToCheckout(
                Order.createOrder(
                    args.searchCriteria, carGroup, quote, pendingAddonState.value,
                    selectedItems.value.toList(), PromotionType.ONLINE
                )
            )
        )
    }
}
