/*
 * Supplies the single getSelfHandledInApp() message reporting that meta sync has failed.
 */
package com.moengage.inapp.internal

internal class SelfHandledInAppMetaSyncFailedLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController getSelfHandledInApp() : Meta sync has failed"
    }
}
