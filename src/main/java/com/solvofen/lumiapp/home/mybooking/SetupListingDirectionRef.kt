/*
 * Builds the directions event for a tapped order from its listing branch. A status-dependent label
 * is read through the Lokalise-wrapped application resources. A directions link takes priority;
 * otherwise both coordinates are needed. The resulting NavToDirections action is sent through the
 * view model.
 */
package com.solvofen.lumiapp.home.mybooking

import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryDirections

internal class SetupListingDirectionRef(private val receiver: MyBookingViewModel) : Function1<Order, Unit> {
    override operator fun invoke(p1: Order) {
        val branchForBookingListing = p1.branchForBookingListing
        // UPCOMING orders get one label string and every other status gets another. The strings
        // are read from resources wrapped by LokaliseContextWrapper.
        val label = if (p1.localStatus == OrderLocalStatus.UPCOMING) {
            val resources = LokaliseContextWrapper.wrap(receiver.appContext).resources
            getString(resources, 2132017607)
        } else {
            val resources = LokaliseContextWrapper.wrap(receiver.appContext).resources
            getString(resources, 2132017605)
        }
        val directions = branchForBookingListing.directions
        // Prefer the branch's directions link, otherwise fall back to its coordinates
        val target: BookingSummaryDirections = if (directions != null) {
            BookingSummaryDirections.GmbProfileDirections(directions)
        } else {
            // With no directions link, a missing latitude or longitude returns early, so no action
            // is sent and the tap does nothing.
            val latitude = branchForBookingListing.latitude ?: return
            val longitude = branchForBookingListing.longitude ?: return
            BookingSummaryDirections.LatLongDirections(latitude, longitude)
        }
        receiver.sendAction(MyBookingNavAction.NavToDirections(label, target))
    }
}
