/*
 * Supplies the getSelfHandledInApps() message logged for fetching multiple self-handled in-apps.
 */
package com.moengage.inapp.internal

internal class SelfHandledInAppsFetchLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController getSelfHandledInApps() : Fetching Multiple Self Handled InApps"
    }
}
