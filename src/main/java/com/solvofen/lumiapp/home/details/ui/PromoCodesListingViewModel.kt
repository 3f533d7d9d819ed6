/*
 * Drives a promo-code screen by validating a typed code against the quote, pricing it for the car
 * group, and exposing the outcome as state flows. Everything hangs off applyResult: applyPromoCode
 * puts it into Empty while the request runs, then either hands corporate promos to the screen,
 * marks the code invalid, or passes the promo to addPromo. addPromo loads the car group price
 * before storing Success, sending PromoAdded and logging analytics. The derived flows (apply
 * button enabled, code matches, applied code) are built lazily from applyResult and promoCodeText.
 * requestId and carGroupDetails must be assigned before any call that reaches the repository.
 */
package com.solvofen.lumiapp.home.details.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.isFailure
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.data.models.list.ListResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.network.toUiResult as mapToUiResult

class PromoCodesListingViewModel(
    context: Context,
    internal val fleetRepo: FleetRepository,
    private val analytics: AnalyticsFlows,
    val remoteConfigsManager: RemoteConfigsManager,
) : BaseViewModel<UiEvent, UiResult2>(context) {

    val promoResult = MutableStateFlow<UiResult<ListResponse<Promo>>>(UiResult.Loading)

    val promoResultFlow: StateFlow<UiResult<ListResponse<Promo>>> get() = promoResult

    /**
     * Holds Loading when idle or after a failed price load, Empty while validation or pricing is
     * pending, Success with the applied promo, and Failure after an invalid code or a failed
     * validation call.
     */
    private val applyResult = MutableStateFlow<UiResult<Promo>>(UiResult.Loading)

    val applyResultFlow: StateFlow<UiResult<Promo>> get() = applyResult


    /**
     * Emits true whenever applyResult holds a Failure and false otherwise, starting at false.
     */
    val loadingPromoCode by lazy {
        applyResult.map { it.isFailure() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }


    /**
     * Lazy is needed because promoCodeText is declared further down, so an eager initializer would
     * read it before it exists. The code comparison ignores case, so an applied "SUMMER" with
     * typed text "summer" yields true.
     */
    val validPromoCode by lazy {
        applyResult
            .combine(promoCodeText) { result, pCode ->
                result is UiResult.Success && pCode != null && pCode.equals(result.data.code, true)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }


    /**
     * The promo code currently entered or applied.
     */
    val promoCodeText = MutableStateFlow<String?>(null)

    /**
     * The code that is being applied right now, or null when no request is running.
     */
    private val applyingCode = MutableStateFlow<String?>(null)
    val applyingCodeFlow: StateFlow<String?> get() = applyingCode

    /**
     * True when the entered code has at least 2 non-blank characters and no apply request is running.
     */
    val enableApplyPromoCode by lazy {
        // For example, "A" gives false because it is too short, and "AB" with applyResult Loading
        // gives true. Once applyPromoCode sets Empty, the result is false until a result arrives.
        promoCodeText.combine(applyResult) { text, result ->
            !text.isNullOrBlank()
                    && text.length >= 2
                    && result != UiResult.Empty
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /**
     * Code of the promo held by the last successful result.
     */
    val appliedPromoCode by lazy {
        applyResult
            .map { it.dataOrNull()?.code }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Both must be set before applyPromoCode, or before addPromo without addNow; reading them
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var requestId: String
    lateinit var carGroupDetails: CarGroupDetailed


    /**
     * Applies the given promo.
     *
     * @param addNow set the promo directly, without loading the car group price.
     * @param fromPartners also log the corporate promo event.
     */
    fun addPromo(
        promo: Promo,
        addNow: Boolean = false,
        fromPartners: Boolean = false
    ) {
        // The direct path skips the price load, the PromoAdded action and all analytics events.
        if (addNow) {
            applyResult.value = UiResult.Success(promo)
            promoCodeText.value = promo.code
        } else {
            // This runs in its own coroutine, so when called from applyPromoCode, applyResult
            // stays Empty until the price arrives, while applyingCode has already gone back to
            // null.
            viewModelScope.launch {
                val priceResult = fleetRepo.loadCarGroupPrice(
                    requestId = requestId,
                    carGroupId = carGroupDetails.groupId,
                    selectedInsurance = null,
                    selectedAddons = emptySet(),
                    promoCode = promo.code,
                ).mapToUiResult()


                // Any result other than Success or Failure leaves applyResult and promoCodeText
                // untouched.
                when (priceResult) {
                    is UiResult.Success -> {
                        applyResult.value = UiResult.Success(promo)
                        promoCodeText.value = promo.code

                        // The ONLINE saving taken from the returned price is used by both the
                        // PromoAdded action and each analytics event.
                        val promoSavingAmount = priceResult.data.getPromoSavingAmount(PromotionType.ONLINE)
                        sendAction(PromoAdded(promo, promoSavingAmount, carGroupDetails.currency))
                        analytics.sendEvent(
                            Event(
                                "promo_applied",
                                hashMapOf(
                                    "screen_name" to "discounts",
                                    "promo_code" to promo.code,
                                    "corporate" to promo.corporate,
                                    "discount_value" to promoSavingAmount,
                                )
                            )
                        )

                        if (fromPartners) {
                            // The screen name depends on the remote feature flag at the moment of
                            // the call.
                            val screen =
                                if (remoteConfigsManager.featureFlags.corporatePartnersVerificationEnabled) "work_email_verification_success" else "offer"
                            analytics.sendEvent(
                                Event(
                                    "corporate_promo_applied",
                                    hashMapOf(
                                        "screen_name" to screen,
                                        "promo_code" to promo.code,
                                        "corporate" to promo.corporate,
                                        "discount_value" to promoSavingAmount,
                                    )
                                )
                            )
                        }
                    }
                    is UiResult.Failure -> {
                        // Price load failed: back to the initial state.
                        applyResult.value = UiResult.Loading
                        sendEffect(UiResult2.Error(priceResult.throwable))
                    }
                    else -> {}
                }
            }
        }
    }

    /** The partners card: opens the partners of this quote. */
    fun onClickPartnerCard() {
        sendAction(NavigatePartnersPage.INSTANCE)
    }

    /**
     * Validates the code for the quote and routes the result. With alreadyApplied true, a valid
     * code is stored directly through addPromo's addNow path, and the corporate hand-off is
     * skipped.
     */
    fun applyPromoCode(code: String, alreadyApplied: Boolean = false) {
        viewModelScope.launch {
            // Setting Empty first disables the apply button through enableApplyPromoCode for the
            // whole request.
            applyResult.value = UiResult.Empty
            applyingCode.value = code

            fleetRepo
                .validatePromoCode(carGroupDetails.quoteId, code)
                .mapToUiResult()
                .also { dataResult ->
                    when (dataResult) {
                        is UiResult.Success -> {
                            if (dataResult.data.valid) {
                                // A corporate promo is not stored here. applyResult returns to
                                // Loading, and only the CorporatePromoCode action reports it.
                                if (dataResult.data.corporate && !alreadyApplied) {
                                    // Corporate promos are handed to the screen instead of being added here.
                                    applyResult.value = UiResult.Loading
                                    sendAction(CorporatePromoCode(dataResult.data))
                                } else {
                                    addPromo(dataResult.data, alreadyApplied)
                                }
                            } else { // invalid promo code
                                // A blank code that comes back invalid is stored as Success, with
                                // no InvalidPromoCode action, so no error is shown for an empty
                                // entry.
                                if (code.isBlank()) {
                                    applyResult.value = UiResult.Success(dataResult.data)
                                } else {
                                    applyResult.value = UiResult.Failure(Exception("invalid promo"))
                                    sendAction(InvalidPromoCode.INSTANCE)
                                }
                            }
                        }
                        is UiResult.Failure -> {
                            // A failed call keeps Failure in applyResult, unlike a failed price
                            // load in addPromo, which resets to Loading.
                            applyResult.value = UiResult.Failure(dataResult.throwable)
                            sendEffect(UiResult2.Error(dataResult.throwable))
                        }
                        else -> {}
                    }



                    // This runs after every branch, including the ignored ones, so
                    // applyingCodeFlow reads null once validation finishes.
                    applyingCode.value = null
                }
        }
    }

}
