/*
 * Pairs the title and description string resources for each context the push prompt appears in;
 * RequestPushDialogContent reads both ids from the variant it is given.
 */
package com.solvofen.lumiapp.home.pushnotification

import androidx.annotation.StringRes
import com.solvofen.lumiapp.R

enum class RequestPushDialogCopy(
    @param:StringRes val title: Int,
    @param:StringRes val description: Int
) {
    OnBoarding(
        title = R.string.onboard_title_turn_on_pushes,
        description = R.string.onboard_description_turn_on_pushes
    ),
    BookingConfirmation(
        title = R.string.booking_confirmation_title_turn_on_pushes,
        description = R.string.booking_confirmation_description_turn_on_pushes
    ),
}
