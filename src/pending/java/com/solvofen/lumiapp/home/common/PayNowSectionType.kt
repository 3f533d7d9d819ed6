/*
 * Gives each pay-now section kind its title string resource, an optional header tag and its own
 * price formatting.
 */
package com.solvofen.lumiapp.home.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.booking.ui.payment.formatPrice

enum class PayNowSectionType(
    @param:androidx.annotation.StringRes val title: Int,
    val tag: (@Composable RowScope.() -> Unit)?
) {
    Booking(
        title = R.string.bookings_popup_payment_details_title_text,
        tag = {},
    ) {
        @Composable
        override fun priceFormat(amount: String, currency: String): String =
            formatPrice(amount, currency)
    },
    Extension(
        title = R.string.pay_now, tag = null
    );

    /**
     * The default returns an empty string, so only Booking, which overrides it, shows a formatted
     * price.
     */
    @Composable
    open fun priceFormat(amount: String, currency: String): String = ""
}
