/*
 * Turns each car-group result into the ordered rows of a price breakdown and passes them to the
 * downstream collector. For a Success, rows are built from the response data and from the view
 * model's current insurance, selected add-ons and search criteria, which are read when the value
 * arrives. Any other result emits an empty list rather than being skipped. The order in which rows
 * are added is the order of the list.
 */
package com.solvofen.lumiapp.home.details.ui

import android.content.Context
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.CurrencySymbols
import com.solvofen.lumiapp.common.utils.formatDuration
import com.solvofen.lumiapp.common.utils.formatPrice
import com.solvofen.lumiapp.common.utils.formatPriceFromString
import com.solvofen.lumiapp.common.utils.isPositiveNumber
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.home.details.PriceDetailItem
import kotlinx.coroutines.flow.FlowCollector

internal class PricingMapFlowCollector(
    private val downstream: FlowCollector<List<PriceDetailItem>>,
    private val model: CarDetailsViewModel,
) : FlowCollector<UiResult<CarGroupDetailed>> {

    override suspend fun emit(value: UiResult<CarGroupDetailed>) {
        val breakdown =
            when (value) {
                is UiResult.Success -> {
                    val mapper = model.priceBreakdownMapperUseCase
                    // The promotion type is fixed to ONLINE, so both the promo saving and the VAT
                    // amount below are computed for that type.
                    val promotionType = PromotionType.ONLINE
                    // This is a snapshot taken at emit time. A later change to the pending
                    // insurance or the selected add-ons does not rebuild the rows unless the
                    // source emits again.
                    val insurance: Insurance? = model.pendingAddonStateFlow.value
                    val addons = model.selectedItemsFlow.value
                    val rentalDurationInHours = model.args.searchCriteria.rentalDurationInHours()
                    val data = value.data
                    val context: Context = mapper.context
                    val items = ArrayList<PriceDetailItem>()

                    // Rental period and its base price
                    items.add(
                        PriceDetailItem.Other(
                            formatDuration(context, rentalDurationInHours),
                            formatPriceFromString(context, data.priceDetails.rentalSum, data.currency),
                        ),
                    )

                    val promoSavingAmount = data.getPromoSavingAmount(promotionType)
                    // The exact comparison with zero means any non-zero saving adds a Discount
                    // row. Its text is a leading "-" followed by the formatted string holding the
                    // currency symbol and the raw Double, so 12.5 is shown through its toString
                    // form.
                    if (promoSavingAmount != 0.0) {
                        items.add(
                            PriceDetailItem.Discount(
                                context.getString(2132017210),
                                "-" +
                                    context.getString(
                                        2132018797,
                                        CurrencySymbols.toCurrencySymbol(data.currency),
                                        promoSavingAmount.toString(),
                                    ),
                            ),
                        )
                    }

                    // The insurance row needs a pending insurance for which isCdw() holds. Its
                    // price comes from priceDetails.cdw, not from the insurance object.
                    if (insurance != null && insurance.isCdw()) {
                        items.add(
                            PriceDetailItem.Other(
                                insurance.name.localized(),
                                formatPriceFromString(context, data.priceDetails.cdw, data.currency),
                            ),
                        )
                    }

                    // All selected add-ons share one row priced from extraSum. When nothing is
                    // selected there is no row, whatever extraSum holds.
                    if (addons.isNotEmpty()) {
                        items.add(
                            PriceDetailItem.Other(
                                context.getString(2132017985),
                                formatPriceFromString(context, data.priceDetails.extraSum, data.currency),
                            ),
                        )
                    }

                    val dropOffSum = data.priceDetails.dropOffSum
                    // dropOffSum is a nullable string, so the row appears only when it is present
                    // and isPositiveNumber accepts it.
                    if (dropOffSum != null && dropOffSum.isPositiveNumber()) {
                        items.add(
                            PriceDetailItem.Other(
                                context.getString(2132018792),
                                formatPriceFromString(context, dropOffSum, data.currency),
                            ),
                        )
                    }

                    // The VAT row is always present on Success. Its label holds the percentage as
                    // a Double, so a value of 20 is shown as "20.0%".
                    items.add(
                        PriceDetailItem.Other(
                            context.getString(2132017552, "${data.vatPercentage.toDouble()}%"),
                            formatPriceFromString(
                                context,
                                data.getVatAmount(promotionType).toString(),
                                data.currency,
                            ),
                        ),
                    )

                    val dropOffCharge = data.priceDetails.dropOffCharge
                    // dropOffCharge is numeric and goes to formatPrice rather than
                    // formatPriceFromString. The row needs both the remote feature flag and a
                    // charge above zero, and it uses DifferentDropOff, which carries a third text.
                    if (mapper.remoteConfigsManager.featureFlags.dropOffChargesEnabled && dropOffCharge > 0.0) {
                        items.add(
                            PriceDetailItem.DifferentDropOff(

                                context.getString(2132018507),
                                formatPrice(context, dropOffCharge, data.currency),
                                context.getString(2132018540, context.getString(2132017308)),
                            ),
                        )
                    }

                    // Copies the rows into a read-only list, so the mutable builder is not handed
                    // downstream.
                    items.toList()
                }
                else -> emptyList()
            }
        // Exactly one emission is made for each upstream value. Because emit suspends until the
        // downstream collector returns, the source waits for it.
        downstream.emit(breakdown)
    }
}
