/*
 * Aggregates the car details sections, each wrapped in UiResult and starting as UiResult.Empty, so
 * each section can be replaced on its own through copy.
 */
package com.solvofen.lumiapp.home.details

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.CarGroupDetailed

data class CarDetailsScreenUi(
    val quoteDetails: UiResult<CarGroupDetailed> = UiResult.Empty,
    val insurance: UiResult<List<InsuranceItem>> = UiResult.Empty,
    val addons: UiResult<AddonsState> = UiResult.Empty,
    val fleetDetails: UiResult<CarGroupBasic> = UiResult.Empty,
)
