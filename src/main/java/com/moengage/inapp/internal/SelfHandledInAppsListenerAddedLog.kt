/*
 * Supplies the plural getSelfHandledInApps() message logged after a pending self-handled listener
 * is added.
 */
package com.moengage.inapp.internal

internal class SelfHandledInAppsListenerAddedLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController getSelfHandledInApps() : Added pendingSelfHandledListener"
    }
}
