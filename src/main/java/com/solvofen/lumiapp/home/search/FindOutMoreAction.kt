/*
 * Callable handler for the find-out-more link. It sends an analytics event with screen name home
 * and reads the title through a Lokalise-wrapped context. It builds the URL by passing the
 * remote-config carDeliveryInfoUrl and the current language code to replaceLangPlaceholder. Then
 * it hands OnCarDeliveryFindMoreClick to the view model, and the fragment turns that into
 * navigation.
 */
package com.solvofen.lumiapp.home.search

import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.exts.getLocalizedString
import com.solvofen.lumiapp.common.utils.replaceLangPlaceholder

class FindOutMoreAction(
    private val receiver: SearchViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.analytics.sendEvent(
            Event(
                "delivery_find_out_more_tapped",
                hashMapOf(
                    "screen_name" to "home",
                )
            )
        )
        val resources = LokaliseContextWrapper.wrap(receiver.getContext()).resources
        val title = resources.getLocalizedString(R.string.benefits_findout_more)
        val url = replaceLangPlaceholder(receiver.remoteConfigsManager.captchaConfig.carDeliveryInfoUrl,
            receiver.languageManager.preferences.getLanguage().code
        )
        receiver.sendAction(OnCarDeliveryFindMoreClick(title, url))
    }

}
