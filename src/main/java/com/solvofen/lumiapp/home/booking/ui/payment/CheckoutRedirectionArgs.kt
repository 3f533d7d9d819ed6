/*
 * Navigation directions from payment selection to the checkout redirection screen, carrying a
 * start URL, an optional stop URL and a screen title. Each read of arguments builds a new Bundle
 * under the keys startUrl, stopUrl and title.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.NavDirections

import com.solvofen.lumiapp.R

public class CheckoutRedirectionArgs(
    public val startUrl: String,
    public val stopUrl: String?,
    public val title: String
) : NavDirections {
    public override val actionId: Int = R.id.action_paymentSelectionFragment_to_checkoutRedirectionFragment

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
            result.putString("startUrl", this.startUrl)
            // A null stopUrl is still written, so the key exists with a null value.
            result.putString("stopUrl", this.stopUrl)
            result.putString("title", this.title)
            return result
        }

    override fun toString() = "ActionPaymentSelectionFragmentToCheckoutRedirectionFragment(startUrl=$startUrl, stopUrl=$stopUrl, title=$title)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutRedirectionArgs) return false

        if (startUrl != other.startUrl) return false
        if (stopUrl != other.stopUrl) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startUrl.hashCode()
        // A null stopUrl contributes 0, which matches equals treating two null stop URLs as equal.
        result = 31 * result + (stopUrl?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        return result
    }
}
