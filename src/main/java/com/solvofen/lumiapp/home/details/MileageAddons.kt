/*
 * The unlimitedKm add-on may be null; unlimitedKmDeal and isUnlimitedKmFree are separate flags
 * alongside it.
 */
package com.solvofen.lumiapp.home.details

import com.solvofen.lumiapp.data.models.CarAddOn

data class MileageAddons(
    val unlimitedKm: CarAddOn?,
    val unlimitedKmDeal: Boolean,
    val isUnlimitedKmFree: Boolean,
)
