/*
 * Navigation directions from the driver-info summary screen to the redirection screen, carrying a
 * start URL and a title as Bundle arguments. The stop URL is always null, so only startUrl and
 * title vary between instances.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R

class DriverInfoSummaryRedirectionAction(val startUrl: String, val title: String) :
    NavDirections {

    override val actionId: Int = R.id.action_driverInfoSummaryFragment_to_redirectionFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("startUrl", this.startUrl)
            // The stopUrl key is written with a null value, so the destination receives it
            // explicitly unset.
            result.putString("stopUrl", null)
            result.putString("title", this.title)
            return result
        }

    override fun toString(): String {
        return "ActionDriverInfoSummaryFragmentToRedirectionFragment(startUrl=${startUrl}, stopUrl=${null}, title=${title})"
    }

    override fun hashCode(): Int {
        var result = startUrl.hashCode()
        // Adds 0 for the always-null stopUrl, so actions with equal startUrl and title hash
        // equally.
        result = 31 * result + 0
        result = 31 * result + title.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DriverInfoSummaryRedirectionAction) return false
        if (this.startUrl != other.startUrl) return false
        if (null != null) return false
        if (this.title != other.title) return false
        return true
    }
}
