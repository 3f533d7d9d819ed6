/*
 * Function object that passes the tapped order to the view model's onClickRateExperience.
 */
package com.solvofen.lumiapp.home.mybooking

import com.solvofen.lumiapp.data.models.Order

internal class SetupListingRateRef(private val receiver: MyBookingViewModel) : Function1<Order, Unit> { override operator fun invoke(p1: Order) { receiver.onClickRateExperience(p1) } }
