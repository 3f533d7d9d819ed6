/*
 * Packs a start URL, an optional stop URL and a title into a new Bundle on each read of arguments,
 * alongside a fixed navigation action id.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.navigation.NavDirections
import android.os.Bundle

data class CheckoutRedirectionArgs(
    val startUrl: String,
    val stopUrl: String?,
    val title: String,
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putString("startUrl", startUrl)
        // A null stopUrl is still stored, so the key exists with a null value.
        putString("stopUrl", stopUrl)
        putString("title", title)
    }

    override val actionId: Int get() = 2131361911

    override fun toString(): String =
        "ActionExtensionSummaryFragmentToCheckoutRedirectionFragment(startUrl=$startUrl, stopUrl=$stopUrl, title=$title)"

}
