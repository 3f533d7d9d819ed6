/*
 * Builds the state of a car-details screen by loading a price quote and then the data that depends
 * on it. fetchInitialResponse first requests the price with no insurance, no add-ons and no promo
 * code. If that request fails, every section of the screen carries the same failure. Otherwise it
 * loads add-ons, car group details and insurances concurrently on the IO dispatcher and maps each
 * result into its own UiResult. fetchUpdatedResponse requests the price again with the user's
 * choices and returns the repository response without mapping it.
 */
package com.solvofen.lumiapp.home.details

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.Insurance
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.solvofen.lumiapp.common.network.Success as Data
import com.solvofen.lumiapp.common.network.Failure
import app.network.toUiResult
import com.solvofen.lumiapp.home.details.AddonsConfigHolder as AddonsMapperUseCase
import com.solvofen.lumiapp.home.details.AddonsState as AddonsUi
import com.solvofen.lumiapp.home.details.FilterContextHolder as InsuranceUiMapperUseCase
import com.solvofen.lumiapp.home.details.InsuranceItem as InsuranceItemUi
import com.solvofen.lumiapp.home.details.MileageAddons as UnlimitedKmAddonUi
import com.solvofen.lumiapp.home.details.OtherAddons as ExtraAddonsUi

class CarDetailsUiResponseUseCase(
    private val fleetRepository: FleetRepository,
    private val dispatchers: AppCoroutineDispatchers,
    private val insuranceUiMapperUseCase: InsuranceUiMapperUseCase,
    private val addonsMapperUseCase: AddonsMapperUseCase
) {

    /**
     * The price request has to finish first because the add-on request needs its quoteId. The CDW
     * price, currency, per-day text and km allowance values used below also come from this quote.
     */
    suspend fun fetchInitialResponse(
        carGroupId: Long,
        requestId: String
    ): CarDetailsScreenUi = withContext(dispatchers.io) {
        val priceResponse = fleetRepository.loadCarGroupPrice(
            requestId = requestId,
            carGroupId = carGroupId,
            selectedInsurance = null,
            selectedAddons = emptySet(),
            promoCode = null
        )
        // A Failure returns early, so none of the three follow-up requests is started.
        val quoteDetails = when (priceResponse) {
            is Failure -> {
                val failure = priceResponse.toUiResult()
                return@withContext CarDetailsScreenUi(
                    quoteDetails = failure,
                    insurance = priceResponse.toUiResult(),
                    addons = failure,
                    fleetDetails = failure
                )
            }
            is Data -> priceResponse.data
        }
        // All three async blocks run in the withContext scope and start before any await, so the
        // requests overlap. Add-ons are awaited after insurance, and details are awaited last.
        val addonsDeferred = async {
            fleetRepository.getAddons(
                quoteId = quoteDetails.quoteId
            )
        }
        val detailsDeferred = async { fleetRepository.loadCarGroup(carGroupId, requestId) }
        val insuranceDeferred = async {
            fleetRepository.loadInsurances(
                groupId = carGroupId,
                requestId = requestId
            )
        }

        // 1. Price
        val price = priceResponse.toUiResult()

        // 2. Insurance
        val insurance = when (val result = insuranceDeferred.await()) {
            is Failure -> UiResult.Failure(result.throwable)
            is Data -> {
                // The list is kept only when a CDW insurance is offered at a positive CDW price
                val insurances = result.data.data.takeIf { list ->
                    list.any { option ->
                        option.isCdw() && quoteDetails.priceDetails.cdw.toDouble() > 0.0
                    }
                } ?: emptyList()
                // If the quote's CDW price is 0, the filter above swaps the whole list for an
                // empty one. The insurance section is then Success with no items, not a Failure.
                UiResult.Success(
                    insurances.map { option ->
                        val (priceText, perDayText, isFree) = if (option.isCdw()) {
                            // Only CDW options get formatted texts: the CDW price with the
                            // currency, and the cdwPerDay value. These options are never marked
                            // free.
                            val context = insuranceUiMapperUseCase.context
                            Triple(
                                context.getString(
                                    2132018549,
                                    quoteDetails.priceDetails.cdw,
                                    quoteDetails.currency
                                ),
                                context.getString(2132017550, quoteDetails.cdwPerDay),
                                false
                            )
                        } else {
                            // Every non-CDW option shows "0" for both texts and is flagged free.
                            Triple("0", "0", true)
                        }
                        InsuranceItemUi(
                            option.id,
                            option.name.localized(),
                            option.description.localized(),
                            priceText,
                            perDayText,
                            option.recommended,
                            isFree,
                            option
                        )
                    }
                )
            }
        }

        val addons = when (val result = addonsDeferred.await()) {
            is Failure -> UiResult.Failure(result.throwable)
            is Data -> {
                // Items flagged isUnlimitedKm are kept apart from the others. All remaining items
                // go to ExtraAddonsUi in their original order.
                val (unlimitedKmAddons, otherAddons) = result.data.partition { it.isUnlimitedKm }
                val unlimitedKmUi = if (unlimitedKmAddons.isNotEmpty()) {
                    // If there are several unlimited-km add-ons, only the first is shown and the
                    // rest are dropped.
                    val addOn = unlimitedKmAddons.first()
                    // The third argument is true only when the add-on price converts to exactly
                    // 0.0. The second argument is read from a feature flag.
                    UnlimitedKmAddonUi(
                        addOn,
                        addonsMapperUseCase.remoteConfigsManager.featureFlags.unlimitedKmRamadanDealEnabled,
                        addOn.price.toDouble() == 0.0
                    )
                } else {
                    // When no unlimited-km add-on exists, a placeholder is used with no add-on and
                    // both flags false.
                    UnlimitedKmAddonUi(null, false, false)
                }
                UiResult.Success(
                    AddonsUi(
                        quoteDetails.dailyKmsAllowance,
                        quoteDetails.extraKmsCharge,
                        unlimitedKmUi,
                        ExtraAddonsUi(otherAddons)
                    )
                )
            }
        }

        // 3. Car group details
        val details = detailsDeferred.await().toUiResult()

        // Each section has its own result. For example, a failed insurance load sits beside
        // successful add-ons and details, so the screen can show partial data.
        CarDetailsScreenUi(
            quoteDetails = price,
            insurance = insurance,
            addons = addons,
            fleetDetails = details

        )
    }

    /**
     * The return type is whatever loadCarGroupPrice returns. The caller receives the raw
     * Success/Failure, not a UiResult.
     */
    suspend fun fetchUpdatedResponse(
        requestId: String,
        carGroupId: Long,
        addons: HashSet<CarAddOn>,
        insurance: Insurance?,
        promoCode: String?
    ) = withContext(dispatchers.io) {
         // The selected add-ons, insurance and promo code are passed through unchanged. A null
         // insurance or promo code matches what the initial load sends.
         fleetRepository.loadCarGroupPrice(
            requestId = requestId,
            carGroupId = carGroupId,
            selectedInsurance = insurance,
            selectedAddons = addons,
            promoCode = promoCode
        )
    }


}
