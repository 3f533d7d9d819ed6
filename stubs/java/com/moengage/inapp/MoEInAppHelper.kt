// Stand-in for the engagement SDK's (MoEngage) public in-app entry: show an in-app on the default
// instance.
package com.moengage.inapp

import android.content.Context
import app.sdk.SdkInstanceRegistry
import com.moengage.inapp.internal.InAppInstanceProvider

class MoEInAppHelper private constructor() {
    fun showInApp(context: Context) {
        val sdkInstance = SdkInstanceRegistry.defaultInstance ?: return
        InAppInstanceProvider.getControllerForInstance(sdkInstance).showInAppIfPossible(context)
    }

    companion object {
        private val helper by lazy { MoEInAppHelper() }

        @JvmStatic
        fun getInstance(): MoEInAppHelper = helper
    }
}
