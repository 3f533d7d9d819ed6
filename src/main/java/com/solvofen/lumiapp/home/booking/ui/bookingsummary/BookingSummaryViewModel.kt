/*
 * Holds the order shown on the booking summary screen and derives display state from it. The order
 * is pushed into one mutable flow. Lazily created StateFlows map that order into the price
 * breakdown, the unlimited-km flag, the deductible text and the extension-history flag. Each one
 * starts collecting when it is first accessed and then stays active for the lifetime of
 * viewModelScope. Taps either send actions through sendAction or are passed to handler objects
 * that receive this ViewModel. promotionType must be assigned before pricing receives an order
 * that has a bookingPrice.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.payment.LoyaltyProgramProvider
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.utils.formatPrice
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.domain.usecase.LoyaltyRewardsMapper
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary
import com.solvofen.lumiapp.home.details.UiPriceBreakDown
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BookingSummaryViewModel(
    context: Context,
    val analytics: AnalyticsFlows,
    val remoteConfigsManager: RemoteConfigsManager,
    val languageManager: LocalizationManager,
    val loyaltyProgramsProvider: LoyaltyRewardsMapper,
) : BaseViewModel<UiEvent, UiResult2>(context) {

    /**
     * Single source for every derived flow below; it stays null until an order is assigned.
     */
    val orderState = MutableStateFlow<Order?>(null)
    /**
     * Same flow as orderState, typed read-only; hasExtensionHistory and onKmPolicyClick read
     * through it.
     */
    val orderFlow: StateFlow<Order?> = orderState

    /**
     * Because of lazy, nothing maps until first access; Eagerly then keeps it hot. A null order or
     * null addOns yields false, as does a list with no unlimited-km add-on.
     */
    val isUnlimitedKmAdded by lazy {
        orderState.map { order ->
            order?.addOns?.any { it.isUnlimitedKm } ?: false
        }.stateIn(viewModelScope, initialValue = false, started = SharingStarted.Eagerly)
    }

    /**
     * A null order or a null bookingPrice maps to null, so the UI gets null both before loading
     * and for orders without pricing. promotionType is read again on every emission, and it throws
     * if it is still unassigned at that point.
     */
    val pricing by lazy {
        orderState.map { order ->
            order?.bookingPrice?.let { bookingPrice ->
                UiPriceBreakDown(
                    finalPrice = bookingPrice.getPromoFinalPrice(promotionType),
                    soldDays = order.soldDays.toDouble(),
                    rentalSum = bookingPrice.rentalSum,
                    currency = order.currency,
                    vatPercentage = bookingPrice.vatPercentage,
                    vat = bookingPrice.getVatAmount(promotionType).toString(),
                    cdw = bookingPrice.cdw,
                    extraSum = bookingPrice.extraSum,
                    hasAddOn = !order.addOns.isNullOrEmpty(),
                    insurance = order.firstInsurance,
                    addOns = order.addOns,
                    discount = bookingPrice.getPromoSavingAmount(promotionType),
                    dropOffCharge = bookingPrice.dropOffCharge,
                    totalRentalHours = order.rentalDuration(),
                )
            }
        }
            .stateIn(
                viewModelScope,
                initialValue = null,
                started = SharingStarted.Eagerly,
            )
    }

    private val insuranceDeductiblePriceText by lazy {
        orderState.map { order ->
            formatPrice(
                context,
                order?.firstInsurance?.deductible,
                order?.currency,
            )
        }
            .stateIn(
                viewModelScope,
                initialValue = "",
                started = SharingStarted.Eagerly,
            )
    }

    /**
     * Mutable backing flow that starts at null; consumers get the read-only view on the next line.
     */
    val branchState = MutableStateFlow<LoyaltyProgramSummary?>(null)
    val branch = branchState.asStateFlow()

    /**
     * Starts empty; exposed read-only through items.
     */
    val itemsState = MutableStateFlow<List<LoyaltyProgramProvider>>(emptyList())
    val items = itemsState.asStateFlow()

    /**
     * Used by the pricing mapping when it computes the promo final price, the VAT and the savings
     * amount. It has to be set before an order with a bookingPrice reaches orderState.
     */
    lateinit var promotionType: PromotionType

    // Prefers the branch's directions link, falls back to its coordinates; does nothing without either.
    fun openMap(label: String, branch: Branch) {
        val directions = branch.directions
        val action = if (directions != null) {
            BookingSummaryDirections.GmbProfileDirections(directions)
        } else {
            // If only one of latitude and longitude is present, this also returns without sending
            // any action.
            val latitude = branch.latitude ?: return
            val longitude = branch.longitude ?: return
            BookingSummaryDirections.LatLongDirections(latitude, longitude)
        }
        sendAction(OpenMapsAction(label, action))
    }

    /**
     * A null order, a null extension, or an empty list all give false; for example, an
     * extensionList with two entries gives true.
     */
    val hasExtensionHistory by lazy {
        orderFlow.map {
            !it?.bookingExtension?.extensionList.isNullOrEmpty()
        }.stateIn(
            viewModelScope,
            initialValue = false,
            started = SharingStarted.Eagerly,
        )
    }

    /**
     * Read once, when the ViewModel is constructed.
     */
    val remoteFlag = remoteConfigsManager.featureFlags.dropOffChargesEnabled

    /**
     * The car-delivery card's "find out more": tracks the tap and opens the delivery page.
     */
    fun onCardClick() = NavToCarDeliveryMoreInfo(this).invoke()

    /** The km row: the order's extra-km policy. */
    fun onKmPolicyClick() = sendAction(KmPolicyAction(orderFlow.value))

    /** A reward card's info icon: opens the program's info sheet and tracks the tap. */
    fun onOrderClick(config: LoyaltyProgramClientConfig, campaignMultiplier: Double?, order: Int) =
        LoyaltyProgramInfoClickHandler(this).invoke(config, campaignMultiplier, order)
}
