/*
 * Merges the group, insurance and addons results into the bottom bar price state. Any empty or
 * loading input shows loading, all three successes show the formatted online promo price, and any
 * other mix is an error.
 */
package com.solvofen.lumiapp.home.details.ui

import android.content.Context
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.formatPrice
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.home.details.AddonsState
import com.solvofen.lumiapp.home.details.BottomBarPriceState
import com.solvofen.lumiapp.home.details.InsuranceItem

internal fun combineBottomBarPriceState(
    context: Context,
    group: UiResult<CarGroupDetailed>,
    insurance: UiResult<List<InsuranceItem>?>,
    addons: UiResult<AddonsState?>,
): BottomBarPriceState =
    if (group is UiResult.Empty || group is UiResult.Loading || insurance is UiResult.Empty || insurance is UiResult.Loading || addons is UiResult.Empty || addons is UiResult.Loading) {
        BottomBarPriceState(priceText = "", isLoading = true, error = false)
    } else if (group is UiResult.Success && insurance is UiResult.Success && addons is UiResult.Success) {
        // Only the group's data feeds the price. Insurance and addons data are not read here; they
        // only decide that all inputs are ready.
        val promo = group.data.getPromoFinalPrice(PromotionType.ONLINE)
        BottomBarPriceState(
            priceText = formatPrice(
                context,
                promo,
                group.data.currency
            ),
            isLoading = false,
            error = false
        )
    } else {
        // Reached when no input is empty or loading but at least one is not a success.
        BottomBarPriceState(priceText = "XXXX", isLoading = false, error = true)
    }
