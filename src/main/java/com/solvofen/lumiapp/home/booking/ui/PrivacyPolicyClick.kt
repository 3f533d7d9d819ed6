/*
 * Builds a WebUrlNav action for the privacy policy and sends it through the view model. The title
 * is read from Lokalise-wrapped application resources. The URL is the privacy URL from remote
 * config, with its language placeholder replaced by the current language code. No analytics event
 * is sent.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.utils.replaceLangPlaceholder

internal class PrivacyPolicyClick(private val receiver: DriverInfoSummaryViewModel) :
    Function0<Unit> {
    override fun invoke() {
        // Wrapping the application context makes the title come from Lokalise-managed strings, not
        // the bundled resources alone.
        val title = LokaliseContextWrapper.wrap(receiver.getApplication<android.app.Application>()).resources.getString(R.string.privacy_policy)
        receiver.sendAction(
            WebUrlNav(
                title = title,
                url = replaceLangPlaceholder(
                    url = receiver.remoteConfigsManager.captchaConfig.privacyUrl,
                    lang = receiver.languageManager.preferences.getLanguage().code
                )
            )
        )
    }
}
