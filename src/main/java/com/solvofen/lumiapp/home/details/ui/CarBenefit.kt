/*
 * Enumerates four car benefits, each pairing a string resource for its title with a drawable
 * resource for its icon.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.R

enum class CarBenefit(
    val title: Int, val icon: Int
) {
    RoadSideAssistance(R.string.road_side_assistance, R.drawable.ic_car),
    EasyRepairs(R.string.easy_repairs, R.drawable.ic_car_repairs),
    EasyExtensions(R.string.easy_extensions, R.drawable.ic_promo_codes),
    EasyReplacement(R.string.easy_replacement, R.drawable.ic_dealers)
}
