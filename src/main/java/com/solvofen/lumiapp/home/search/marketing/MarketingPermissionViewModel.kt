/*
 * Records the user's marketing-permission choice from the home screen by sending an analytics
 * event and then updating the session preferences.
 */
package com.solvofen.lumiapp.home.search.marketing

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences

class MarketingPermissionViewModel(
    context: Context,
    private val analytics: AnalyticsFlows,
    private val userPreferences: UserSessionPreferences
) : BaseViewModel<UiEvent, ViewEffect>(context) {

    fun setMarketingPermission(enabled: Boolean) {
            // The choice travels as a Boolean param next to a fixed screen_name of home, so both
            // values reach analytics in one event.
            analytics.sendEvent(
                Event(
                name = "marketing_permission",
                params = hashMapOf(
                    "screen_name" to "home",
                    "enabled" to enabled
                )
            ))
            userPreferences.rememberMe = true
    }

}
