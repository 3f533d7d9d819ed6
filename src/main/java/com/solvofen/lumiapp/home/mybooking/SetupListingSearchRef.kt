/*
 * Zero-argument callback that sends the NavToHelp action through the view model.
 */
package com.solvofen.lumiapp.home.mybooking

internal class SetupListingSearchRef(private val receiver: MyBookingViewModel) : Function0<Unit> { override operator fun invoke() { receiver.sendAction(MyBookingNavAction.NavToHelp) } }
