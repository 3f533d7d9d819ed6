/*
 * Handles the car delivery "find out more" tap. It first logs an analytics event, then sends a
 * CarDeliveryInfoAction carrying a localized title and an info URL. handleAction in
 * BookingSummaryFragment turns that action into navigation with RedirectionFragmentArgs.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.utils.replaceLangPlaceholder

internal class NavToCarDeliveryMoreInfo(private val viewModel: BookingSummaryViewModel) : () -> Unit {

    override fun invoke() {
        // The event reports screen_name as booking_confirmation, not booking_summary.
        viewModel.analytics.sendEvent(
            Event(
                "delivery_find_out_more_tapped",
                hashMapOf("screen_name" to "booking_confirmation")
            )
        )
        // String lookups go through resources wrapped by LokaliseContextWrapper rather than the
        // raw context's resources.
        val resources = LokaliseContextWrapper.wrap(viewModel.getContext()).resources
        // The configured URL has its language placeholder filled with the current language code
        // from the language manager's preferences.
        viewModel.sendAction(CarDeliveryInfoAction(
            getString(resources, R.string.car_delivery_more_info),
            replaceLangPlaceholder(viewModel.remoteConfigsManager.captchaConfig.carDeliveryInfoUrl,
                viewModel.languageManager.preferences.getLanguage().code)
        ))
    }
}
