// Stand-in for the AppsFlyer Android SDK's entry (com.appsflyer.AppsFlyerLib). The SDK is served
// (com.appsflyer:af-android-sdk) but can't run on the JVM that hosts Robolectric: its classes name
// its optional license-check and install-referrer modules, which are not served, and the JVM's
// verifier fails on them as soon as init runs (Android resolves them lazily). AppsFlyer attributes
// installs and sends in-app events to its service; this keeps what the app hands it (the dev key it
// was started with, the customer user id and the events) and sends nothing.
package com.appsflyer

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/** The SDK's conversion-data callback; the app passes none. */
interface AppsFlyerConversionListener

class AppsFlyerLib private constructor() {

    /** An in-app event as the app logged it. */
    data class LoggedEvent(val name: String, val values: Map<String, Any>?)

    /** The dev key of the last init, or null before it. */
    @Volatile
    var devKey: String? = null
        private set

    /** The customer user id last set, or null while none is (or after it was cleared). */
    @Volatile
    var customerUserId: String? = null
        private set

    /** The in-app events logged since the process started, in order. */
    val loggedEvents: MutableList<LoggedEvent> = CopyOnWriteArrayList()

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.devKey = devKey
        return this
    }

    /** On a device, the launch is attributed from here on; nothing is sent here. */
    fun start(context: Context) {
    }

    fun setCustomerUserId(id: String?) {
        customerUserId = id
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        loggedEvents += LoggedEvent(eventName, eventValues)
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
