/*
 * Supplies, when invoked, the fixed log text reporting that no session exists to terminate.
 */
package com.moengage.inapp.internal

internal class InAppControllerNoSessionLog(
    private val controller: InAppController
) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController terminateAndStartNewSessionIfRequired() : No Session Exists"
    }
}
