/*
 * Lists the booking notices the payment flow can show, each bundling a title, a description, the
 * highlighted part of that description, an icon and a name for analytics.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.solvofen.lumiapp.R

enum class BookingMessage(@StringRes val title: Int, @StringRes val desc: Int, @StringRes val highlightedDesc: Int, @DrawableRes val icon: Int, val analyticsName: String) {
    /**
     * All three notices share one title string, and the cancellation notice reports as penalty in
     * analytics.
     */
    RefundMessage(R.string.health_safety_alert_title, R.string.free_cancellation_change_message, R.string.free_cancellation_change_message_highlight, R.drawable.ic_booking_refund, "refund"), UpgradeMessage(R.string.health_safety_alert_title, R.string.upgrade_booking_message, R.string.upgrade_booking_message_highlight, R.drawable.ic_booking_upgrade, "upgrade"), CancellationMessage(R.string.health_safety_alert_title, R.string.cancellation_change_message, R.string.cancellation_change_message_highlight, R.drawable.ic_booking_cancel, "penalty")

}
