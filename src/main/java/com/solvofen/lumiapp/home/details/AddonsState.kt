/*
 * Immutable add-on data carried in CarDetailsScreenUi.addons: allowance, extra charge and grouped
 * add-ons.
 */
package com.solvofen.lumiapp.home.details

data class AddonsState(
    val dailyKmsAllowance: Int,
    val extraKmsCharge: Double,
    val mileageAddons: MileageAddons,
    val otherAddons: OtherAddons,
)
