/*
 * Supplies the plural getSelfHandledInApps() message reporting that an error occurred.
 */
package com.moengage.inapp.internal

internal class SelfHandledInAppsErrorLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController getSelfHandledInApps(): Error Occurred"
    }
}
