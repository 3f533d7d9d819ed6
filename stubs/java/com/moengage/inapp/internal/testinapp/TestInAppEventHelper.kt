// Stand-in for the engagement SDK's (MoEngage) test in-app event helper: while a test in-app session
// runs, the in-app calls it is told of are kept as test events until the periodic flush sends them.
package com.moengage.inapp.internal.testinapp

import app.config.SdkInstance
import com.moengage.inapp.internal.InAppCacheHelper
import com.moengage.inapp.model.enums.InAppPosition
import testinappmodel.TestInAppEvent

internal object TestInAppEventHelper {
    fun sendEvent(sdkInstance: SdkInstance, event: TestInAppEvent) {
        val cache = InAppCacheHelper.getCache(sdkInstance)
        if (cache.testInAppSessionMeta != null) cache.testInAppEvents.add(event)
    }

    fun logTestEvent(sdkInstance: SdkInstance, event: TestInAppEvent) = sendEvent(sdkInstance, event)

    fun onShowInApp(sdkInstance: SdkInstance) = sendEvent(sdkInstance, TestInAppEvent("SHOW_INAPP_TRIGGERED", null))

    fun onShowNudge(sdkInstance: SdkInstance, position: InAppPosition) = sendEvent(sdkInstance, TestInAppEvent("SHOW_NUDGE_TRIGGERED", position.name))

    fun onInAppShown(sdkInstance: SdkInstance, campaignId: String) = sendEvent(sdkInstance, TestInAppEvent("TEST_INAPP_SHOWN", campaignId))

    fun onSessionChanged(sdkInstance: SdkInstance) = sendEvent(sdkInstance, TestInAppEvent("SESSION_CHANGED", null))
}
