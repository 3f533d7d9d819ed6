package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import com.solvofen.lumiapp.common.base.UiEvent

/**
 * Event to navigate to the car delivery information screen.
 *
 * @property title The title of the destination screen.
 * @property url The URL of the page to be loaded.
 */
class CarDeliveryInfoAction(val title: String, val url: String) : UiEvent {
    override fun toString(): String {
        return "NavigateToCarDeliveryInfo(title=$title, url=$url)"
    }

    /**
     * Two events match when both title and url are equal, whatever the instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarDeliveryInfoAction) return false

        if (title != other.title) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal events hash equally.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
}
