/*
 * Logs a terms_and_conditions_tapped analytics event, then sends a WebUrlNav action for the terms
 * page, which the summary fragment turns into its redirection navigation.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.utils.replaceLangPlaceholder

internal class TermsAndConditionsClick(private val receiver: DriverInfoSummaryViewModel) :
    Function0<Unit> {
    override fun invoke() {
        // The event is sent before the title and URL are built, so it is logged even if building
        // them fails.
        receiver.analytics.sendEvent(
            Event(
                name = "terms_and_conditions_tapped",
                params = hashMapOf(
                    "screen_name" to "driver_summary"
                )
            )
        )
        // The title is resolved through a Lokalise wrapper around the application, so it reflects
        // Lokalise-managed strings.
        val title =
            LokaliseContextWrapper.wrap(receiver.getApplication<android.app.Application>()).resources.getString(R.string.terms_and_conditions)
        // The terms URL from remote config gets its language placeholder replaced with the current
        // language code.
        receiver.sendAction(
            WebUrlNav(
                title = title,
                url = replaceLangPlaceholder(
                    url = receiver.remoteConfigsManager.captchaConfig.termsAndConditionsUrl,
                    lang = receiver.languageManager.preferences.getLanguage().code
                )
            )
        )
    }
}
