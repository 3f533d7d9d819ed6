/*
 * Supplies the message logged when a failed meta sync leads to processing a pending plural
 * getSelfHandledInApps() call.
 */
package com.moengage.inapp.internal

internal class OnMetaSyncFailedMultipleLog(private val controller: InAppController) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController onMetaSyncFailed() : Processing pending getSelfHandledInApps() call"
    }
}
