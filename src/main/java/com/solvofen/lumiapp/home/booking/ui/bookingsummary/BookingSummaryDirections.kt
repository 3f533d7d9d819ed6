package com.solvofen.lumiapp.home.booking.ui.bookingsummary

/**
 * Destination details used when opening a location in a maps application:
 * either geographic coordinates or a GMB profile.
 */
sealed interface BookingSummaryDirections {

    /**
     * Only the text form is replaced. equals and hashCode still come from both coordinates.
     */
    data class LatLongDirections(val latitude: Double, val longitude: Double) : BookingSummaryDirections {
        override fun toString(): String {
            return "LatLong(latitude=$latitude, longitude=$longitude)"
        }
    }

    /**
     * Equality still uses the full gmbProfile string.
     */
    data class GmbProfileDirections(val gmbProfile: String) : BookingSummaryDirections {
        override fun toString(): String {
            return "Gmb(gmbProfile=$gmbProfile)"
        }
    }

}
