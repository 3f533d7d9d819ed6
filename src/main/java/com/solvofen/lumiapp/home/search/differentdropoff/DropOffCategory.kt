/*
 * Lists the three kinds of different-location drop-off, each with the image, description and
 * confirm-button label it shows in the charges sheet. Each constant overrides the composable
 * getTitle, so titles are resolved from string resources during composition and can only be read
 * from composable code.
 */
package com.solvofen.lumiapp.home.search.differentdropoff

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R

/**
 * Constructor values are resource IDs, not resolved content; callers pass them to painterResource
 * or stringResource.
 */
enum class DropOffCategory(
    @param:DrawableRes val illustration: Int,
    @param:StringRes val description: Int,
    @param:StringRes val confirmationText: Int,
) {
    INTER_REGION(
        illustration = R.drawable.different_drop_off_groupillustrations,
        description = R.string.inter_region_different_location_drop_off_description,
        confirmationText = R.string.drop_off_with_fee
    ) {
        @Composable
        override fun getTitle(charge: Int, currency: String): String {
            // The charge is the first format argument and the currency the second, so the string
            // must expect them in that order; INTRA_REGION uses the same string with the same
            // arguments.
            return stringResource(R.string.inter_region_different_location_drop_off_charge, charge, currency)
        }
    },
    INTRA_CITY(
        illustration = R.drawable.different_drop_off_intracityillustrations,
        description = R.string.intra_city_different_location_drop_off_description,
        confirmationText = R.string.drop_off_free_of_charge
    ) {
        @Composable
        override fun getTitle(charge: Int, currency: String): String {
            // Charge and currency are ignored here, so the title stays the same whatever fee the
            // loaded data carries.
            return stringResource(R.string.difference_location_drop_off_not_charged)
        }
    },
    INTRA_REGION(
        illustration = R.drawable.intra_city_group_illustrations,
        description = R.string.cross_city_different_location_drop_off_description,
        confirmationText = R.string.drop_off_with_fee
    ) {
        @Composable
        override fun getTitle(charge: Int, currency: String): String {
            return stringResource(R.string.inter_region_different_location_drop_off_charge, charge, currency)
        }

    };

    @Composable
    abstract fun getTitle(charge: Int, currency: String): String
}
