/*
 * Wraps a list of CarAddOn values; AddonsState holds it beside MileageAddons.
 */
package com.solvofen.lumiapp.home.details

import com.solvofen.lumiapp.data.models.CarAddOn

data class OtherAddons(
    val addons: List<CarAddOn>,
)
