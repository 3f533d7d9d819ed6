/*
 * Lists the pay-now price sections, each with a string resource title and an optional composable
 * tag drawn in a row. Only Booking overrides priceFormat to format the amount with its currency.
 * Extension has no tag and falls back to the base version, which returns an empty string.
 */
package com.solvofen.lumiapp.home.common.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.booking.ui.payment.formatPrice
import app.payment.ui.ComposableSingletons

enum class PayNowSectionType(
    val title: Int,
    val tag: (@Composable RowScope.() -> Unit)?,
) {
    Booking(
        title = R.string.pay_now_booking_price_title,
        tag = ComposableSingletons.carDeliveryTagLambda,
    ) {
        @Composable
        override fun priceFormat(
            amount: String,
            currency: String,
        ): String {
            return formatPrice(amount, currency)
        }
    },
    Extension(
        title = R.string.pay_now_extension_price_title,
        tag = null,
    ),

    ;

    @Composable
    open fun priceFormat(
        amount: String,
        currency: String,
    ): String {
        return ""
    }
}
