/*
 * Supplies the plural getSelfHandledInApps() message reporting that meta sync has failed.
 */
package com.moengage.inapp.internal

internal class SelfHandledInAppsMetaSyncFailedLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController getSelfHandledInApps() : Meta sync has failed"
    }
}
