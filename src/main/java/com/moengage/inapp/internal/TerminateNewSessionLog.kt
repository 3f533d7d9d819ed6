/*
 * Builds the message for terminating the existing session and starting a new test in-app session,
 * embedding the session meta's toString() when invoked.
 */
package com.moengage.inapp.internal

import session.NewSessionMeta

internal class TerminateNewSessionLog(private val controller: InAppController, private val newSessionMeta: NewSessionMeta) : Function0<String> {
    override fun invoke(): String {
        return "InApp_9.1.0_InAppController terminateAndStartNewSessionIfRequired(): Terminating Existing Session and Starting New TestInApp Session : $newSessionMeta"
    }
}
