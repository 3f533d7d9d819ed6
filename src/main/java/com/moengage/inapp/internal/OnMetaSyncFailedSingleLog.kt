/*
 * Supplies the message for processing a pending single getSelfHandledInApp() call after meta sync
 * fails.
 */
package com.moengage.inapp.internal

internal class OnMetaSyncFailedSingleLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController onMetaSyncFailed() : Processing pending getSelfHandledInApp() call"
    }
}
