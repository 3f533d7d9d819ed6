/*
 * Supplies, when invoked, the fixed log text announcing that the existing session ends and a new
 * one starts.
 */
package com.moengage.inapp.internal

internal class InAppControllerNewSessionLog(
    private val controller: InAppController
) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController terminateAndStartNewSessionIfRequired() : Terminating Existing Session and Starting new session"
    }
}
