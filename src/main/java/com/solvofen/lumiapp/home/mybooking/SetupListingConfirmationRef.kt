/*
 * Function object that forwards a tapped order to the view model's navToConfirmation.
 */
package com.solvofen.lumiapp.home.mybooking

import com.solvofen.lumiapp.data.models.Order

internal class SetupListingConfirmationRef(private val receiver: MyBookingViewModel) : Function1<Order, Unit> { override operator fun invoke(p1: Order) { receiver.navToConfirmation(p1) } }
