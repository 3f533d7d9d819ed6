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

class CarDetailsViewModel(
    context: Context,
    internal val args: CarDetailsArgs,
    private val analytics: AnalyticsFlows,
    private val loyaltyProgramsProvider: LoyaltyRewardsMapper,
    internal val carDetailsUiResponse: CarDetailsUiResponseUseCase,
    private val priceBreakdownMapperUseCase: DetailsDependencies,
    private val defaultAddonsSelector: InsuranceConfigHolder
) :
    BaseViewModel<UiEvent, UiResult2>(context) {

    var isSelectionLocked: Boolean = false

    private val carDetailsState = MutableStateFlow<UiResult<CarGroupDetailed>>(UiResult.Loading)
    val carDetailsStateFlow: StateFlow<UiResult<CarGroupDetailed>> =
        carDetailsState.asStateFlow()

    /**
     * StateFlow emits only when the new value is not equal to the old one, so assign a fresh set
     * rather than mutating the held one and reassigning it.
     */
    private val selectedItems: MutableStateFlow<HashSet<CarDetailsPickerItems>> =
        MutableStateFlow(hashSetOf())
    internal val selectedItemsFlow: StateFlow<HashSet<CarDetailsPickerItems>> = selectedItems.asStateFlow()

    internal val carGroupResultState = MutableStateFlow<UiResult<CarGroupDetailed>>(UiResult.Loading)
    /**
     * The flow starts on first access, not at construction. It reads null until the mapped result
     * arrives.
     */
    val carGroupDetailed: StateFlow<CarGroupDetailed?> by lazy {
        carGroupResultState.map { it.data }.stateIn(
            viewModelScope, SharingStarted.Eagerly, null
        )
    }

    /**
     * Lazy matters here: availableInsurances and addonsState are declared further down, and an
     * eager initializer would read their delegates before they exist.
     */
    val bottomBarPriceState: StateFlow<BottomBarPriceState> by lazy {
        combine(
            carGroupResultState,
            availableInsurances,
            addonsState
        ) { carGroupState, insurances, addons ->
            BottomBarPriceState("", true, false)
        }.stateIn(
            viewModelScope, SharingStarted.Eagerly,
            BottomBarPriceState("", true, false)
        )
    }

    val appliedPromo: StateFlow<CarGroupDetailed?> by lazy {
        carGroupResultState.map { it.data }.stateIn(
            viewModelScope, SharingStarted.Eagerly, null
        )
    }

    private val selectedPromoState = MutableStateFlow<CarOffersSelectionState?>(null)

    /**
     * Both texts are resolved once, through the Lokalise-wrapped resources, when the view model is
     * created.
     */
    private val defaultAppliedDiscount = AppliedDiscountState(
        getString(LokaliseContextWrapper.wrap(getAppContext()).resources, R.string.apply_discount),
        getString(LokaliseContextWrapper.wrap(getAppContext()).resources, R.string.add_your_access_code_for_discount),
        isApplied = false
    )

    // Shows the default online promotion and its saving, or the default prompt when none applies
    val appliedDiscount: StateFlow<AppliedDiscountState> by lazy {
        // Lazy, so it is built on first access, after carGroupDetailed and defaultAppliedDiscount
        // are already set.
        carGroupDetailed.map { carGroup ->
            if (carGroup != null) {
                // The same promotion type picks the code and the saving amount, so the code shown
                // always matches the saving in the subtitle.
                val type = PromotionType.ONLINE
                val promotion = carGroup.defaultPromo(type)
                if (promotion != null) {
                    val savings = formatPrice(
                        context,
                        carGroup.getPromoSavingAmount(type),
                        carGroup.currency
                    )

                    AppliedDiscountState(
                        title = context.getString(R.string.general_applied_discount, promotion.promotionSummary.code),
                        getStringWithArgs(
                            LokaliseContextWrapper.wrap(getAppContext()).resources,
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
     * Single source for both the insurance and addon flows. Their Empty start value lasts only
     * until this holder's current value is mapped.
     */
    private val addonsStateHolder = MutableStateFlow(CarDetailsScreenUi())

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

    private val pendingAddonState: MutableStateFlow<ModalBottomSheetState2?> = MutableStateFlow(null)
    /**
     * This exposes the mutable flow itself, so holders of this reference can write the pending
     * addon too.
     */
    internal val pendingAddonStateFlow = pendingAddonState

    val pricing by lazy {
        carGroupResultState.map { emptyList<Any>() }.stateIn(
            viewModelScope, SharingStarted.Eagerly,
            emptyList()
        )
    }

    val creditCardRequired by lazy {
        carGroupDetailed.map {
            // Before the car group loads, or when it is null, a credit card counts as not
            // required.
            it?.isCreditCardRequired() ?: false
        }.stateIn(
            viewModelScope, SharingStarted.Eagerly,
            false
        )
    }

    private val modalBottomSheetState: MutableStateFlow<ModalBottomSheetState2> =
        MutableStateFlow(ModalBottomSheetState2())

    /**
     * This exposes the mutable flow itself, so any holder of it can change the sheet state.
     */
    val modalBottomSheetStateFlow = modalBottomSheetState

    /**
     * Only the sheet value changes. The current type is kept, so observers still know which sheet
     * was being shown.
     */
    fun hideModalBottomSheet() {
        modalBottomSheetState.value =
            ModalBottomSheetState2(modalBottomSheetState.value.type, ModalBottomSheetValue.Hidden)
    }

    val loyaltyProgramProviders by lazy {
        carGroupDetailed.map { carGroup ->
            emptyList<Any>()
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )
    }

    val isUnlimitedKmAdded by lazy {
        selectedItems.map { selected ->
            false
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly, false
        )
    }

    val isCorporatePromoSelected by lazy {
        carGroupResultState.map { car ->
            false
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly, false
        )
    }

    val isViewOffersEnabled by lazy {
        bottomBarPriceState.map { state ->
            false
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly, false
        )
    }
}
