/*
 * Supplies the getSelfHandledInApp() message logged after a pending self-handled listener is
 * added.
 */
package com.moengage.inapp.internal

internal class SelfHandledInAppListenerAddedLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController getSelfHandledInApp() : Added pendingSelfHandledListener"
    }
}
